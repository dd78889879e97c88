/* Stand-in for CameraX's ProcessCameraProvider, under the name the merged lambdas use. */
package provider

typealias CameraProvider = cameraprovider.ProviderHolder
