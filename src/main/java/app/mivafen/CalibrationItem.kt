package app.mivafen

/** A button of the controls menu: its icon [title], whether it is on, and what a tap does. */
sealed class CalibrationItem(val title: Int, val active: Boolean, val onToggle: () -> Unit)

/** A switch, still shown while it is on when the menu is closed. */
class PositionItem(title: Int, active: Boolean, onToggle: () -> Unit) : CalibrationItem(title, active, onToggle)

/** A line choice, shown only while the menu is open. */
class AngleItem(title: Int, active: Boolean, onToggle: () -> Unit) : CalibrationItem(title, active, onToggle)
