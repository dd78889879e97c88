package app.painter

/** An icon to paint: the drawable [id]. */
data class IconPainter(val id: Int)
