package app.dalledor

/** What the bubble level shows for one reading: the angle text and whether the reading is level. */
abstract class AngleDisplayState(val displayAngle: String, val isLocked: Boolean)
