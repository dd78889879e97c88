/*
 * Stand-in for kotlinx-serialization-json's internals: l_2.n tells whether enum
 * names are read case-insensitively, y_2.a writes a string as a quoted JSON string.
 */
package b7

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

object l_2 {
    @JvmStatic
    fun n(descriptor: SerialDescriptor, json: a7.c_2): Boolean =
        json.a.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
}

object y_2 {
    /** Appends [value] in quotes, escaping quotes, backslashes and control characters. */
    @JvmStatic
    fun a(value: String, builder: StringBuilder) {
        builder.append('"')
        for (c in value) {
            when {
                c == '"' -> builder.append("\\\"")
                c == '\\' -> builder.append("\\\\")
                c == '\n' -> builder.append("\\n")
                c == '\r' -> builder.append("\\r")
                c == '\t' -> builder.append("\\t")
                c == '\b' -> builder.append("\\b")
                c == '\u000C' -> builder.append("\\f")
                c < ' ' -> builder.append("\\u%04x".format(c.code))
                else -> builder.append(c)
            }
        }
        builder.append('"')
    }
}
