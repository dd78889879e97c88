package app.feature

import app.featuresource.FeatureDataSource
import app.sensor.SensorData
import kotlinx.coroutines.flow.Flow

/** The orientation samples the levels read; the sensor is registered only while they are collected. */
class FeatureRepository(private val dataSource: FeatureDataSource) {
    /** The samples of the bubble level. */
    fun observeSensors(): Flow<SensorData> = dataSource.samples()

    /** The samples of the laser level. */
    fun load(): Flow<SensorData> = dataSource.samples()
}
