package banner

/** RouteBuilder's name for the banner placement. */
typealias AdListenerOwner = ads.AdRequest
