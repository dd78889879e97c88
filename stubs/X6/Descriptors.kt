/*
 * kotlinx.serialization's descriptor members under the short names the serialization code calls:
 * SerialDescriptor's kind, elementsCount, getElementName and getElementAnnotations as c, d, e and h,
 * and ClassSerialDescriptorBuilder's element as a; the objects hold the kinds that code reads.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package X6

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** PolymorphicKind.SEALED. */
object c_2 {
    @JvmField
    val c: SerialKind = PolymorphicKind.SEALED
}

/** SerialKind.ENUM, as an enum serializer's descriptor reads it. */
object j_2 {
    @JvmField
    val f: SerialKind = SerialKind.ENUM
}

/** SerialKind.ENUM, as the JSON names map compares it. */
object i_2 {
    @JvmField
    val c: SerialKind = SerialKind.ENUM
}

fun SerialDescriptor.c(): SerialKind = kind

fun SerialDescriptor.d(): Int = elementsCount

fun SerialDescriptor.e(index: Int): String = getElementName(index)

fun SerialDescriptor.h(index: Int): List<Annotation> = getElementAnnotations(index)

fun ClassSerialDescriptorBuilder.a(elementName: String, descriptor: SerialDescriptor) = element(elementName, descriptor)
