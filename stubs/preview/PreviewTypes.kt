/*
 * Stand-in for CameraX's PreviewView (the view that asks for a preview surface), its surface and texture
 * implementations, its stream state, and the TextureView implementation's hold of the surface request.
 */
package preview

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.SurfaceRequest
import java.util.concurrent.atomic.AtomicReference

/** PreviewViewImplementation. */
interface PreviewRenderer {
    fun attach(request: SurfaceRequest, listener: Any)
}

open class SurfaceRenderer(@JvmField val owner: SurfaceRequestProvider, @JvmField val transform: Matrix) : PreviewRenderer {
    @JvmField
    var request: SurfaceRequest? = null

    override fun attach(request: SurfaceRequest, listener: Any) {
        this.request = request
    }
}

class TextureRenderer(owner: SurfaceRequestProvider, transform: Matrix) : SurfaceRenderer(owner, transform) {
    @JvmField
    var detached: Boolean = true

    @JvmField
    var frameListener: AtomicReference<Any?> = AtomicReference()
}

enum class StreamState { IDLE, STREAMING }

/** PreviewView. */
class SurfaceRequestProvider(context: Context) : FrameLayout(context) {
    @JvmField
    var cameraInfo: Any? = null

    @JvmField
    val viewport = Viewport()

    @JvmField
    val previewTransform = Matrix()

    @JvmField
    var renderer: PreviewRenderer = SurfaceRenderer(this, previewTransform)

    /** ImplementationMode: 0 performance (a surface), 1 compatible (a texture). */
    @JvmField
    var renderMode: Int = 0

    @JvmField
    val streamState = StreamStateData()

    @JvmField
    val observerRef = AtomicReference<Any?>()

    @JvmField
    val contentView: View = View(context)

    class Viewport {
        @JvmField
        var cropRect: Rect? = null
    }

    /** The stream state's live data; [c] is its value. */
    class StreamStateData {
        @Volatile
        @JvmField
        var value: StreamState = StreamState.IDLE

        fun c(): StreamState = value
    }

    companion object {
        /** A texture is needed in compatible mode. */
        @JvmStatic
        fun usesTexture(request: SurfaceRequest, mode: Int): Boolean = mode == 1
    }
}

/** TextureViewImplementation, as far as its surface request goes. */
class TextureViewHost(@JvmField val surfaceRequest: SurfaceRequest)
