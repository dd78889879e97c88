package vector.parse

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import attrs.AttributeUtils
import buffers.FloatStack

/**
 * Wraps an [XmlResourceParser] and provides helper methods for
 * parsing vector drawable XML files with conditional attribute resolution.
 */
class AndroidVectorParser(
    val xmlParser: XmlResourceParser,
) {
    var config = 0
    // Buffer holding 64 floats.
    val floatBuffer = FloatStack(14, false).also { it.values = FloatArray(64) }

    /**
     * Gets a float attribute from a [TypedArray], conditionally resolving
     * it only if [attrName] exists in the XML. Tracks changing configurations.
     */
    fun getFloatAttribute(
        a: TypedArray,
        attrName: String,
        resId: Int,
        defaultValue: Float,
    ): Float {
        // The TypedArray is read only when the XML actually contains the attribute; otherwise the
        // default is returned directly.
        val value = if (AttributeUtils.hasAttribute(xmlParser, attrName)) {
            a.getFloat(resId, defaultValue)
        } else {
            defaultValue
        }
        // The configurations are recorded even when the default is used.
        addChangingConfigurations(a.changingConfigurations)
        return value
    }

    fun addChangingConfigurations(configs: Int) {
        // Configurations accumulate by OR and are never cleared.
        config = config or configs
    }

    /**
     * Equality covers only the parser and the configurations, not the float buffer.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is AndroidVectorParser && xmlParser == other.xmlParser && config == other.config)

    override fun hashCode(): Int = 31 * xmlParser.hashCode() + config.hashCode()

    override fun toString(): String =
        "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
