/*
 * Stand-ins for Google measurement's consent types: the consent kinds (zzjj), the sources a
 * setting came from (zzak) with their one-character codes, and the two client callbacks (an
 * event from the client side, an upload response).
 */
package app.measurement

import android.os.Bundle
import java.io.IOException

enum class ConsentKey { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

enum class ConsentValue(@JvmField val code: Char) {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7'),
}

interface ConsentListener {
    fun onEvent(origin: String?, name: String?, params: Bundle?)
}

interface ConsentObserver {
    fun onResponse(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: MutableMap<Any?, Any?>?)
}
