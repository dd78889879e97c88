/* Stand-in for a Runnable of the Google Mobile Ads SDK, chosen by kind; kind 3 initializes MobileAds (C0_2) on the thread that runs it. */
package p

import android.content.Context
import x3.C0_2

class d_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {
    override fun run() {
        val owner = target as C0_2
        synchronized(owner.e) { owner.a(arg as Context) }
    }
}
