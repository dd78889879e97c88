/*
 * Stand-ins for Firebase encoders-json: the encoder config (JsonDataEncoderBuilder's result) and
 * the encoder that writes an object graph as JSON on android.util.JsonWriter. Strings, numbers,
 * booleans, maps, collections and arrays are written as themselves; other objects go through the
 * encoder registered for their class, else the fallback.
 */
package encoding

import android.util.JsonWriter
import java.io.IOException
import java.io.Writer

/** Writes an object's fields with [JsonObjectEncoder.add]. */
fun interface ObjectEncoder {
    @Throws(IOException::class)
    fun encode(value: Any, context: JsonObjectEncoder)
}

/** Writes an object as one JSON value on [JsonObjectEncoder.jsonWriter]. */
fun interface ValueEncoder {
    @Throws(IOException::class)
    fun encode(value: Any, context: JsonObjectEncoder)
}

class JsonEncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, ObjectEncoder>,
    @JvmField val valueEncoders: Map<Class<*>, ValueEncoder>,
    @JvmField val fallbackEncoder: ObjectEncoder,
    @JvmField val ignoreNulls: Boolean,
)

class JsonObjectEncoder(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, ObjectEncoder>,
    private val valueEncoders: Map<Class<*>, ValueEncoder>,
    private val fallbackEncoder: ObjectEncoder,
    private val ignoreNulls: Boolean,
) {
    @JvmField
    val jsonWriter = JsonWriter(writer)

    @Throws(IOException::class)
    fun write(value: Any?): JsonObjectEncoder {
        when (value) {
            null -> jsonWriter.nullValue()
            is String -> jsonWriter.value(value)
            is Boolean -> jsonWriter.value(value)
            is Number -> jsonWriter.value(value)
            is Map<*, *> -> {
                jsonWriter.beginObject()
                for ((k, v) in value) add(k.toString(), v)
                jsonWriter.endObject()
            }
            is Iterable<*> -> {
                jsonWriter.beginArray()
                for (item in value) write(item)
                jsonWriter.endArray()
            }
            is Array<*> -> write(value.asList())
            else -> {
                val valueEncoder = valueEncoders[value.javaClass]
                if (valueEncoder != null) {
                    valueEncoder.encode(value, this)
                } else {
                    jsonWriter.beginObject()
                    (objectEncoders[value.javaClass] ?: fallbackEncoder).encode(value, this)
                    jsonWriter.endObject()
                }
            }
        }
        return this
    }

    /** One field of the object being written; a null is left out when nulls are ignored. */
    @Throws(IOException::class)
    fun add(name: String, value: Any?): JsonObjectEncoder {
        if (value == null && ignoreNulls) return this
        jsonWriter.name(name)
        return write(value)
    }

    @Throws(IOException::class)
    fun finish() {
        jsonWriter.flush()
    }
}
