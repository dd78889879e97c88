/*
 * Stand-ins for GMS Dynamite's module version policy under its R8 names: b_2 the versions a policy
 * asks (local g, remote l), c_2 its selection (local a, remote b, choice c: -1 local, 1 remote,
 * 0 none), d_2 the policy.
 */
package V3

import android.content.Context

interface b_2 {
    fun g(context: Context, moduleId: String): Int

    fun l(context: Context, moduleId: String, forceStaging: Boolean): Int
}

class c_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = 0
}

interface d_2 {
    fun k(context: Context, moduleId: String, versions: b_2): c_2
}
