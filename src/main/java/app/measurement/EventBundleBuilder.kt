package app.measurement

import android.os.Bundle

/** Builds an event's parameters. */
class EventBundleBuilder() {
    val bundle = Bundle()

    /** With a tag and a flag that change nothing. */
    constructor(kind: Int, flag: Byte) : this()

    /**
     * Returns this so puts can be chained. A null value is stored under its key as null.
     */
    fun put(key: String, value: String?): EventBundleBuilder {
        bundle.putString(key, value)
        return this
    }
}
