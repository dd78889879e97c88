/*
 * kotlinx.serialization's descriptors under their R8 names: f_2 is SerialDescriptor, whose kind,
 * elementsCount, getElementName and getElementAnnotations R8 called c, d, e and h; a_2 is the class
 * descriptor builder, whose element R8 called a; the objects hold the kinds the files read.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package X6

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

typealias f_2 = SerialDescriptor

typealias a_2 = ClassSerialDescriptorBuilder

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
