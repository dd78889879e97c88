/*
 * kotlinx.serialization's lambda class whose kind 0 builds a sealed class's descriptor: a "type"
 * element and a "value" element describing the subclasses of the sealed class's serializer.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package V6

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class c_2(private val serializer: KSerializer<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        require(kind == 0) { "No lambda of kind $kind" }
        with(builder as ClassSerialDescriptorBuilder) {
            element("type", String.serializer().descriptor)
            element("value", serializer.descriptor.getElementDescriptor(1))
        }
        return Unit
    }
}
