/*
 * kotlinx.serialization's descriptor-building lambdas: the elements of an enum serializer's descriptor (one
 * object element for each enum value) and of a sealed class's descriptor (a "type" element and a "value"
 * element describing the subclasses of the sealed class's serializer).
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class EnumElementsBuilder(private val serializer: EnumSerializer) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        with(builder as ClassSerialDescriptorBuilder) {
            for (value in serializer.values) {
                element(value.name, buildSerialDescriptor("$serialName.${value.name}", StructureKind.OBJECT))
            }
        }
        return Unit
    }
}

class SealedElementsBuilder(private val serializer: KSerializer<*>) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        with(builder as ClassSerialDescriptorBuilder) {
            element("type", String.serializer().descriptor)
            element("value", serializer.descriptor.getElementDescriptor(1))
        }
        return Unit
    }
}
