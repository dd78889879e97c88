/*
 * Supplies a value by kind: kind 0 gives a new random UUID string, and any other kind gives null.
 * The three shared instances use kinds 0, 1 and 2.
 */
package compose.support

import java.util.UUID

class UuidFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> UUID.randomUUID().toString()
        1 -> null
        else -> null
    }

    companion object {
        @JvmField
        val RANDOM_ID = UuidFactory(0)

        @JvmField
        val EMPTY = UuidFactory(1)

        @JvmField
        val NO_OWNER = UuidFactory(2)
    }
}
