/*
 * Stand-in for androidx.webkit's boundary interfaces (org.chromium.support_lib_boundary) that the
 * WebMessageListener in TaggedAdapter implements and calls; a WebView provider hands their
 * objects over as InvocationHandlers.
 */
package org.chromium.support_lib_boundary

import android.net.Uri
import android.webkit.WebView
import java.lang.reflect.InvocationHandler
import java.util.concurrent.Callable

interface FeatureFlagHolderBoundaryInterface {
    fun getSupportedFeatures(): Array<String>
}

interface WebMessageListenerBoundaryInterface : FeatureFlagHolderBoundaryInterface {
    fun onPostMessage(view: WebView?, message: InvocationHandler?, sourceOrigin: Uri?, isMainFrame: Boolean, replyProxy: InvocationHandler?)
}

interface WebMessageBoundaryInterface : FeatureFlagHolderBoundaryInterface {
    fun getData(): String
    fun getMessagePayload(): InvocationHandler
    fun getPorts(): Array<InvocationHandler>
}

interface WebMessagePayloadBoundaryInterface : FeatureFlagHolderBoundaryInterface {
    fun getType(): Int
    fun getAsString(): String
    fun getAsArrayBuffer(): ByteArray
}

/**
 * Empty here, while androidx.webkit's version declares postMessage, close and
 * setWebMessageCallback.
 */
interface WebMessagePortBoundaryInterface

interface IsomorphicObjectBoundaryInterface {
    fun getOrCreatePeer(peerCreator: Callable<*>): Any
}

/**
 * Adds nothing here, while androidx.webkit's version declares postMessage.
 */
interface JsReplyProxyBoundaryInterface : IsomorphicObjectBoundaryInterface
