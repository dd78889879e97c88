package ads

/** RouteBuilder's name for the banner's click reporter. */
typealias AdListenerTarget = placement.AdMediator
