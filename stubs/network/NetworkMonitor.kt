/* Stand-in for an R8-merged Google Mobile Ads SDK class that app.settings.Dependencies builds; [kind] selects its role. */
package network

class NetworkMonitor(@JvmField val kind: Int)
