/*
 * Stand-in for CameraX PreviewView's stream-state observer: it holds
 * the camera it watches, the stream state and the renderer it reports to.
 */
package crash

class AdSettings {
    @JvmField var started: Boolean = false
    @JvmField var cameraInfo: Any? = null
    @JvmField var stateData: Any? = null
    @JvmField var renderer: Any? = null
    @JvmField var state: Any? = null
}
