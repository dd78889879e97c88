/*
 * Stand-in for two internal functions of kotlinx-serialization-json, which its jar keeps to itself:
 * decodeCaseInsensitive tells whether enum names are read case-insensitively, printQuoted writes a string
 * as a quoted JSON string.
 */
package kotlinx.serialization.json.internal

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json

fun Json.decodeCaseInsensitive(descriptor: SerialDescriptor): Boolean =
    configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM

/** Appends [value] in quotes, escaping quotes, backslashes and control characters. */
fun StringBuilder.printQuoted(value: String) {
    append('"')
    for (c in value) {
        when {
            c == '"' -> append("\\\"")
            c == '\\' -> append("\\\\")
            c == '\n' -> append("\\n")
            c == '\r' -> append("\\r")
            c == '\t' -> append("\\t")
            c == '\b' -> append("\\b")
            c == '\u000C' -> append("\\f")
            c < ' ' -> append("\\u%04x".format(c.code))
            else -> append(c)
        }
    }
    append('"')
}
