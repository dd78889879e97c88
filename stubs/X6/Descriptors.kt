/* kotlinx.serialization's ClassSerialDescriptorBuilder.element under the short name the JSON descriptor code calls, a. */
package X6

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

fun ClassSerialDescriptorBuilder.a(elementName: String, descriptor: SerialDescriptor) = element(elementName, descriptor)
