package callbacks

/** A screen's callback, such as a navigation. */
typealias ActionCallback = () -> Unit
