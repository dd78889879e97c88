/*
 * kotlinx.serialization under its R8 names: d_2 is a sealed class's serializer (SealedClassSerializer,
 * seen as the KSerializer it is, so that its users need no opt-in), f_2 SerializationException, and
 * c_2 the merged lambda class whose kind 0 builds a sealed class's descriptor: a "type" element and a
 * "value" element describing the subclasses.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package V6

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

typealias d_2 = kotlinx.serialization.KSerializer<*>

typealias f_2 = kotlinx.serialization.SerializationException

class c_2(private val serializer: d_2, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        require(kind == 0) { "No lambda of kind $kind" }
        with(builder as ClassSerialDescriptorBuilder) {
            element("type", String.serializer().descriptor)
            element("value", serializer.descriptor.getElementDescriptor(1))
        }
        return Unit
    }
}
