/* kotlinx.serialization's buildSerialDescriptor under its R8 name (z_2.g); the builder is a merged lambda class. */
@file:OptIn(InternalSerializationApi::class)

package n6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object z_2 {
    @JvmStatic
    fun g(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: (Any?) -> Any?): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }
}
