package adlisteners

/** RouteBuilder's name for the banner's ad listener: AdapterCallbackTask (kind 0). */
typealias AdListenerAdapter = app.ads.adapter.AdapterCallbackTask
