package palette

/** The laser overlays' colours (ARGB). */
object ColorConstants {
    /** The ring around the crosshair. */
    const val outerRing: Long = 0xFFFFFFFF

    /** The marker and centre dot while the phone is level. */
    const val level: Long = 0xFF34C759

    /** The marker and centre dot while the phone is tilted. */
    const val tilted: Long = 0xFFFFB300
}
