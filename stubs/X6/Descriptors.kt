/* kotlinx.serialization's ClassSerialDescriptorBuilder.element as the JSON descriptor code calls it: a. */
package X6

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

fun ClassSerialDescriptorBuilder.a(elementName: String, descriptor: SerialDescriptor) = element(elementName, descriptor)
