package app.vector

/** What an icon shows, named for the screen. */
data class VectorImage(val name: String)
