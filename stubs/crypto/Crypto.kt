/*
 * Stand-in for Tink's EngineFactory parts (as bundled in the Google Mobile Ads SDK) that
 * HandlerAdapter implements and calls: ProviderSource makes an engine (and, in the same
 * class, Gson's ObjectConstructor.createInstance); CipherFactory gets a Cipher from a provider.
 */
package crypto

import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

interface ProviderSource {
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun createCipher(): Any?

    fun createInstance(): Any?
}

class CipherFactory(@JvmField val algorithm: String) {
    /** The [algorithm] cipher from [provider], or from the default provider when it is null. */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun create(provider: Provider?): Any =
        if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
}
