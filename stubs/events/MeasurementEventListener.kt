/* Stand-in for AppMeasurementSdk.OnEventListener, under an invented package; no member is called. */
package events

interface MeasurementEventListener
