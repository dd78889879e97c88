/*
 * Stand-in for androidx.core's accessibility compat classes: NodeInfo is
 * AccessibilityNodeInfoCompat (it wraps the platform node info), NodeProviderBridge the platform
 * provider an AccessibilityNodeProviderCompat hands to the framework. Nothing asks it for nodes in
 * this app, so it answers with the platform defaults.
 */
package accessibility

import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider

class NodeInfo(val info: AccessibilityNodeInfo)

class NodeProviderBridge(@JvmField val compat: Any) : AccessibilityNodeProvider()
