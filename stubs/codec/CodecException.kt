/* Stand-in for CameraX's ImageProcessingUtil failure when it cannot encode an image. */
package codec

class CodecException(message: String?) : Exception(message)
