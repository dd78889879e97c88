package canvas

/** The horizontal laser's label helper: the laser drawings' one drawLabel. */
typealias FeatureFlags = drawing.FeatureFlags
