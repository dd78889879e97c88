/* Stand-in for CameraX's CameraCharacteristicsCompat, under the name the API-33 helpers use. */
package camerainterop

typealias CharacteristicsView = compat.CameraProps
