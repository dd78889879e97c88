package app.icons

/** An item's icon: the drawable [id] and what it shows. */
data class IconSpec(val id: Int, val description: String)
