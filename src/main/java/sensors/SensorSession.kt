package sensors

/** The sensor registration whose listener DeferredAction's last case unregisters. */
typealias SensorSession = app.featuresource.FeatureDataSource
