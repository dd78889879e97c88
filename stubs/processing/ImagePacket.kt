/* Stand-in for CameraX's imagecapture Packet, under the name the JPEG encoder uses. */
package processing

typealias ImagePacket = J.b_2
