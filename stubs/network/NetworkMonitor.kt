/* Stand-in for a Google Mobile Ads SDK class that app.settings.Dependencies builds; [kind] selects its role. */
package network

class NetworkMonitor(@JvmField val kind: Int)
