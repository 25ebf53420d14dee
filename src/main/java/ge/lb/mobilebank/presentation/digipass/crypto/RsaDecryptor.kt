/*
 * Decodes Base64 text, decrypts it with RSA using PKCS#1 padding and the given key, and returns
 * the plaintext read as UTF-8.
 */
package ge.lb.mobilebank.presentation.digipass.crypto

import android.util.Base64
import java.security.Key
import javax.crypto.Cipher

class RsaDecryptor {
    private val cipher = Cipher.getInstance(TRANSFORMATION_ASYMMETRIC)

    fun decrypt(data: String, key: Key?): String {
        // The single Cipher is re-initialised with the given key on every call, so calls on one
        // instance must not overlap.
        cipher.init(Cipher.DECRYPT_MODE, key)
        val decoded = Base64.decode(data, Base64.DEFAULT)
        val decodedData = cipher.doFinal(decoded)
        return decodedData.toString(Charsets.UTF_8)
    }

    companion object {
        private var TRANSFORMATION_ASYMMETRIC = "RSA/ECB/PKCS1Padding"
    }
}
