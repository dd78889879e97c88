/*
 * Stand-in for kotlinx-serialization-json's element descriptors: o_2 is a descriptor read from its supplier
 * on first use, and the LocalValueHolder objects hold the descriptors of the JSON element kinds (primitive,
 * null, literal, object, array).
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package a7

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class o_2(deferred: () -> Any?) : SerialDescriptor {
    private val original: SerialDescriptor by lazy { deferred() as SerialDescriptor }

    override val serialName: String get() = original.serialName
    override val kind: SerialKind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}

object LocalValueHolderC {
    @JvmField
    val instance: SerialDescriptor = buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)
}

object LocalValueHolderV {
    @JvmField
    val instance: SerialDescriptor = buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM)
}

object LocalValueHolderS {
    @JvmField
    val instance: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
}

/**
 * This descriptor is built with no elements, so elementsCount is 0. The library's JsonObject
 * descriptor is a map descriptor with key and value elements.
 */
object LocalValueHolderZ {
    @JvmField
    val instance: SerialDescriptor = buildSerialDescriptor("kotlinx.serialization.json.JsonObject", StructureKind.MAP)
}

/**
 * This one has no elements either, unlike the library's JsonArray descriptor, which is a list
 * descriptor with one element.
 */
object LocalValueHolderG {
    @JvmField
    val instance: SerialDescriptor = buildSerialDescriptor("kotlinx.serialization.json.JsonArray", StructureKind.LIST)
}
