/* kotlinx.serialization's SerialDescriptor under an invented name. */
package descriptors

typealias Descriptor = kotlinx.serialization.descriptors.SerialDescriptor
