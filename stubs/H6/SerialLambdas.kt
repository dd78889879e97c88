/*
 * kotlinx.serialization's lambda class, chosen by kind; kind 8 builds an enum
 * serializer's descriptor: one object element for each enum value.
 */
@file:OptIn(InternalSerializationApi::class)

package H6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class j_2(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        require(kind == 8) { "No lambda of kind $kind" }
        with(builder as ClassSerialDescriptorBuilder) {
            for (value in (target as Z6.v_2).b) {
                element(value.name, buildSerialDescriptor("$serialName.${value.name}", StructureKind.OBJECT))
            }
        }
        return Unit
    }
}
