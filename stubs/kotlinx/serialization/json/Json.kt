/*
 * Stand-in for kotlinx-serialization-json (not on the classpath): Json with its configuration,
 * JsonElement and the JsonNames annotation.
 */
package kotlinx.serialization.json

class Json(@JvmField val configuration: JsonConfiguration = JsonConfiguration())

class JsonConfiguration(val decodeEnumsCaseInsensitive: Boolean = false)

abstract class JsonElement

/** Other names an element may have in JSON input. */
@Target(AnnotationTarget.PROPERTY)
annotation class JsonNames(vararg val names: String)
