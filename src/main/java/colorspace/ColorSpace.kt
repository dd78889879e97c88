package colorspace

import common.SharedOps

/**
 * A color space, identified by a unique name, an id in the range -1..63 and
 * a packed color model.
 */
abstract class ColorSpace(
    @JvmField val name: String,
    @JvmField val id: Int,
    @JvmField val model: Long
) {
    /**
     * A non-nullable String rules out null already, so only the empty name is checked; -1 is an
     * allowed id.
     */
    init {
        require(name.length != 0) { "The name of a color space cannot be null and must contain at least 1 character" }
        // Ids outside -1..63 fail here, before any subclass code runs.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    /**
     * Returns the minimum valid value for the specified component of this color
     * space.
     */
    abstract fun getMinValue(component: Int): Float

    /**
     * Returns the maximum valid value for the specified component of this color
     * space.
     */
    abstract fun getMaxValue(component: Int): Float

    open val isWideGamut: Boolean
        get() = false

    abstract fun toPacked(v0: Float, v1: Float, v2: Float): Long

    abstract fun toLinear(r: Float, g: Float, b: Float): Float

    abstract fun transform(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace): Long

    /**
     * Two color spaces are identical if they share the same model, same id and
     * same name.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals its base even with the same name,
        // id and model.
        if (other != null && javaClass == other.javaClass) {
            val c = other as ColorSpace

            if (id != c.id) return false
            if (name != c.name) return false
            // Model bits are compared through ColorModelBits rather than with ==, so equality
            // follows that helper's notion of a match.
            return ColorModelBits.equal(model, c.model)
        }
        return false
    }

    override fun hashCode(): Int {
        val result = name.hashCode() * 31
        val seed = ColorModelBits.sentinel
        // The id is added after mixing, so two spaces that differ only by id get hash codes that
        // differ by exactly that amount.
        return SharedOps.mixHash(result, 31, model) + id
    }

    /**
     * Final so every subclass prints the same name, id and model form.
     */
    final override fun toString(): String {
        return "$name (id=$id, model=${ColorModelBits.describe(model)})"
    }
}
