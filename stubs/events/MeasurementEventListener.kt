/* Stand-in for AppMeasurementSdk.OnEventListener; no member is called. */
package events

interface MeasurementEventListener
