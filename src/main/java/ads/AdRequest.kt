package ads

/** The app's banner placement, which a banner click report names. */
interface AdRequest
