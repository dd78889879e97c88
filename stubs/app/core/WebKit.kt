/*
 * Stand-in for androidx.webkit's parts that TaggedAdapter uses: the feature check
 * (WebViewFeatureInternal; no WebView provider here, so nothing is supported) and the reply proxy
 * (JavaScriptReplyProxyImpl) around its boundary object.
 */
package app.core

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

object WebFeatures {
    class Feature(@JvmField val name: String) {
        fun isSupported(): Boolean = false
    }

    @JvmField
    val messageArrayBuffer = Feature("WEB_MESSAGE_ARRAY_BUFFER")
}

class ReplyProxy(@JvmField val boundary: JsReplyProxyBoundaryInterface)
