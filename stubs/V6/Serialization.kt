/*
 * kotlinx.serialization under its R8 names: d_2 is SealedClassSerializer, f_2 SerializationException,
 * and c_2 the merged lambda class whose kind 0 builds a sealed class's descriptor: a "type" element
 * and a "value" element describing the subclasses.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package V6

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

typealias d_2 = kotlinx.serialization.SealedClassSerializer<*>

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
