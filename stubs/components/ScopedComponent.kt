/* Stand-in for Google measurement's component base (zzjd), whose host is the AnalyticsService it belongs to. */
package components

open class ScopedComponent(@JvmField val host: Any?)
