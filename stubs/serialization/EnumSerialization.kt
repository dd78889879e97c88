/*
 * Stand-in for kotlinx.serialization's EnumSerializer and EnumDescriptor (both internal in the jar):
 * EnumSerializer holds the enum values and the descriptor set for it, EnumDescriptor the names of the values.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/**
 * Not a KSerializer here, unlike the library's, so it cannot encode or decode.
 */
class EnumSerializer(@JvmField val values: Array<out Enum<*>>, @JvmField var overriddenDescriptor: SerialDescriptor? = null)

/**
 * Equal only by identity here, while the library's compares serial name and element names.
 */
class EnumDescriptor(override val serialName: String, override val elementsCount: Int) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)
    private val optional = ArrayList<Boolean>(elementsCount)

    override val kind: SerialKind get() = SerialKind.ENUM

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }

    override fun getElementName(index: Int): String = names[index]
    override fun getElementIndex(name: String): Int = names.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        buildSerialDescriptor("$serialName.${names[index]}", StructureKind.OBJECT)
    override fun isElementOptional(index: Int): Boolean = optional[index]

    override fun toString() = names.joinToString(", ", "$serialName(", ")")
}
