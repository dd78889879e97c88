package app.sections

/** A list's heading. */
data class Section(val title: String)
