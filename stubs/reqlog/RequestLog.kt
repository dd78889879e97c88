/* Stand-in for the Google Mobile Ads SDK's request logging: the JSON-writable entry, the log's lock and the digest helper. */
package reqlog

import android.util.JsonWriter
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

interface JsonWritable {
    @Throws(IOException::class)
    fun writeTo(writer: JsonWriter)
}

object RequestLog {
    @JvmField
    val lock = Any()
}

object Digests {
    /** The [algorithm] digest of [text]'s bytes as upper-case hex, or null when there is no such algorithm. */
    @JvmStatic
    fun digest(text: String?, algorithm: String): String? {
        if (text == null) return null
        return try {
            val digest = MessageDigest.getInstance(algorithm)
            digest.update(text.toByteArray())
            String.format(Locale.US, "%032X", BigInteger(1, digest.digest()))
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }
}
