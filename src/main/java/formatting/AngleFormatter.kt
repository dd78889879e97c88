package formatting

/** The angle text of the horizontal laser: the app's one angle formatter. */
typealias AngleFormatter = app.angle.AngleFormatter
