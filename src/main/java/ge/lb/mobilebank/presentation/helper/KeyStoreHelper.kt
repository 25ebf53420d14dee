/*
 * Manages elliptic-curve signing keys in the Android Keystore, each stored under a caller-supplied
 * alias. createKey generates the pair, and hasKey and getKeyPair look it up. getPublicKeyBase64
 * exports the public half, getSignature prepares a SHA256withECDSA signer over the private half,
 * and deleteKey removes the entry. Each method loads a fresh KeyStore instance, so nothing is
 * cached between calls, and lookups find a key only after createKey has run for that alias.
 */
package ge.lb.mobilebank.presentation.helper

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.ProviderException
import java.security.Signature
import java.security.cert.CertificateException
import java.security.spec.ECGenParameterSpec
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

object KeyStoreHelper {

/**
 * Creates a P-256 key pair usable only for signing with SHA-256, and requires user authentication
 * before the private key can be used. Every failure is rethrown as RuntimeException, so the method
 * either returns true or throws, never returning false.
 */
fun createKey(sub: String): Boolean {
    return try {
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore").also {
            it.initialize(
                KeyGenParameterSpec.Builder(
                    sub,
                    KeyProperties.PURPOSE_SIGN
                ).run {
                    setDigests(KeyProperties.DIGEST_SHA256)
                    setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                    setUserAuthenticationRequired(true)
                    build()
                }
            )
        }.generateKeyPair()
        true
    } catch (e: InvalidAlgorithmParameterException) {
        throw RuntimeException(e)
    } catch (e: NoSuchProviderException) {
        throw RuntimeException(e)
    } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException(e)
    } catch (e: ProviderException) {
        throw RuntimeException(e)
    } catch (e: Exception) {
        throw RuntimeException(e)
    }
}

fun deleteKey(sub: String): Boolean {
    var deleted = false
    // Failures are ignored; false is returned then.
    try {
        KeyStore.getInstance("AndroidKeyStore").also {
            it.load(null)
        }
            .deleteEntry(sub)
        deleted = true
    } catch (e: KeyStoreException) {
    } catch (e: CertificateException) {
    } catch (e: NoSuchAlgorithmException) {
    } catch (e: IOException) {
    }
    return deleted
}


/**
 * Reads the public key from the alias's certificate and the private key from the entry, with no
 * password. Returns null when the alias is absent; the private half is null if the entry's key is
 * not a PrivateKey.
 */
@Throws(Exception::class)
fun getKeyPair(keyName: String): KeyPair? {
    val keyStore = KeyStore.getInstance("AndroidKeyStore")
    keyStore.load(null)

    return if (keyStore.containsAlias(keyName)) {
        val publicKey = keyStore.getCertificate(keyName).publicKey
        val privateKey = keyStore.getKey(keyName, null) as? PrivateKey
        KeyPair(publicKey, privateKey)
    } else {
        null
    }
}

/**
 * Expects the alias to exist, since the certificate is read without a null check. The key is
 * rebuilt from its X.509 encoding before export, and Base64.DEFAULT inserts line breaks into the
 * output; checked failures are rewrapped as RuntimeException.
 */
fun getPublicKeyBase64(sub: String): String {
    try {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").also {
            it.load(null)
        }
        val publicKey = keyStore.getCertificate(sub).publicKey
        val keyFactory = KeyFactory.getInstance(publicKey.algorithm)
        val x509Spec = X509EncodedKeySpec(publicKey.encoded)
        val recoverPublicKey = keyFactory.generatePublic(x509Spec)

        return Base64.encodeToString(recoverPublicKey.encoded, Base64.DEFAULT)
    } catch (e: KeyStoreException) {
        throw RuntimeException(e)
    } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException(e)
    } catch (e: InvalidKeySpecException) {
        throw RuntimeException(e)
    } catch (e: CertificateException) {
        throw RuntimeException(e)
    } catch (e: IOException) {
        throw RuntimeException(e)
    }
}


/**
 * Returns null when no key exists under the alias. Because the key was created with user
 * authentication required, the keystore refuses to sign until the user has authenticated.
 */
@Throws(Exception::class)
fun getSignature(keyName: String): Signature? {
    val keyPair = getKeyPair(keyName)
    return if (keyPair != null) {
        val signature = Signature.getInstance("SHA256withECDSA")
        signature.initSign(keyPair.private)
        signature
    } else null
}

/**
 * Unlike the other lookups, any keystore failure here propagates unchanged to the caller.
 */
fun hasKey(alias: String): Boolean {
    val keyStore = KeyStore.getInstance("AndroidKeyStore").also {
        it.load(null)
    }

    return keyStore.containsAlias(alias)
}

/***
 *  Checks if the using phone has the feature for the FingerPrint
 *  if device is supported FingerPrint auth
 *
 */
fun isBiometricAvailable(context: Context): Boolean {
    return FingerprintManagerCompat.from(context).isHardwareDetected() && FingerprintManagerCompat.from(context).hasEnrolledFingerprints()
}
}
