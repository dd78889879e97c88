/* Stand-in for GMS Dynamite's module version policy, as the app's loader implements it. */
package com.google.android.gms.dynamite

import android.content.Context

object DynamiteModule {
    interface VersionPolicy {
        fun selectModule(context: Context, moduleId: String, versions: IVersions): SelectionResult

        /** The versions a policy asks: local [g] and remote [l]. */
        interface IVersions {
            fun g(context: Context, moduleId: String): Int

            fun l(context: Context, moduleId: String, forceStaging: Boolean): Int
        }

        /** The selection: local version [a], remote version [b], and the choice [c] (-1 local, 1 remote, 0 none). */
        class SelectionResult {
            @JvmField var a = 0
            @JvmField var b = 0
            @JvmField var c = 0
        }
    }
}
