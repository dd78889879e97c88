/* Stand-in for firebase-common's FirebaseCommonRegistrar: its safeValue helper, a. */
package com.google.firebase

class FirebaseCommonRegistrar {
    companion object {
        /** The value with spaces and slashes replaced by underscores, fit for a library version entry. */
        @JvmStatic
        fun a(value: String): String = value.replace(' ', '_').replace('/', '_')
    }
}
