/*
 * Keeps PIN-bound EC key pairs in the Android Keystore, where only the alias ties a key to a PIN.
 * savePinKey names the pair "pincode_" plus the hex SHA-256 of the PIN. hasPinKey and
 * getPinKeyPair find it again by rebuilding that alias from a PIN, getPublicKeyBase64 exports its
 * public half, and clearPinKeys deletes every entry with the prefix. Lookups add the prefix only
 * when both withPrefix and generateHash are true; otherwise they use the bare hash as the alias.
 */
package ge.lb.mobilebank.presentation.helper

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import java.io.IOException
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.cert.CertificateException
import java.security.spec.ECGenParameterSpec
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Calendar

import javax.security.auth.x500.X500Principal

object PinKeyStore {

/**
 * Returns true whenever no exception is thrown; a failed key generation surfaces as an exception,
 * never as false.
 */
fun savePinKey(context: Context, pin: String): Boolean {
    val alias = "pincode_${hashPin(pin)}"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // From API 23 the pair is a P-256 signing key that may be used with SHA-256, SHA-384 or
        // SHA-512 digests.
        val keyGen = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
        val spec = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN)
            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .build()
        keyGen.initialize(spec)
        keyGen.generateKeyPair()
    } else {
        // Older devices need KeyPairGeneratorSpec, which requires a self-signed certificate with
        // subject, serial and validity; here the certificate is valid for one year from now.
        val start = Calendar.getInstance()
        val end = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }

        val otherSpec = KeyPairGeneratorSpec.Builder(context)
            .setAlias(alias)
            .setKeySize(256)
            .setKeyType("EC")
            .setSubject(X500Principal("CN=Acmebank , O=Acmebank C=Georgia"))
            .setSerialNumber(BigInteger.ONE)
            .setStartDate(start.time)
            .setEndDate(end.time)
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .build()

        // The generator is requested for EC, matching the key type set in the spec.
        val generator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore")
        generator.initialize(otherSpec)
        generator.generateKeyPair()
    }
    return true
}

// hex-encoded SHA-256 of the text, used as the key alias
fun hashPin(text: String): String {
    // toByteArray encodes the text as UTF-8. "%02x" prints a negative Byte as unsigned, so -1
    // becomes "ff" and each of the 32 bytes gives two characters: 64 in all, which makes the full
    // alias 72 characters.
    val bytes = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
    return bytes.joinToString("") { String.format("%02x", it) }
}

fun clearPinKeys(): Boolean {
    return try {
        // load(null) opens the Keystore without a password.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // Aliases are copied first so the enumeration is not walked while entries are being
        // deleted.
        val aliases = ArrayList<String>()
        val enumeration = keyStore.aliases()
        while (enumeration.hasMoreElements()) aliases.add(enumeration.nextElement())
        for (alias in aliases) {
            // Only prefixed entries are removed; bare-hash aliases remain.
            if (alias.startsWith("pincode_")) keyStore.deleteEntry(alias)
        }
        // false comes only from the four caught exception types; any other exception propagates.
        true
    } catch (e: KeyStoreException) {
        false
    } catch (e: CertificateException) {
        false
    } catch (e: NoSuchAlgorithmException) {
        false
    } catch (e: IOException) {
        false
    }
}

fun getPublicKeyBase64(pin: String, withPrefix: Boolean): String? {
    return try {
        // generateHash is true here, so the prefix depends on withPrefix alone.
        val keyPair = getPinKeyPair(pin, withPrefix, true)
        val publicKey = keyPair.public
        val keyFactory = KeyFactory.getInstance(publicKey.algorithm)
        // Re-encoding through KeyFactory yields the X.509 SubjectPublicKeyInfo form. For a P-256
        // key that is 91 bytes, or 124 Base64 characters.
        val x509EncodedKeySpec = X509EncodedKeySpec(publicKey.encoded)
        val newPublicKey = keyFactory.generatePublic(x509EncodedKeySpec)
        // Base64.DEFAULT breaks lines after 76 characters and ends with a newline, so the returned
        // text contains line breaks.
        android.util.Base64.encodeToString(newPublicKey.encoded, android.util.Base64.DEFAULT)
    } catch (e: NoSuchAlgorithmException) {
        null
    } catch (e: InvalidKeySpecException) {
        null
    } catch (e: IOException) {
        null
    }
}

fun hasPinKey(pin: String, withPrefix: Boolean, generateHash: Boolean): Boolean {
    // Only checks the alias; nothing is created when it is absent.
    val alias = if (generateHash && withPrefix) "pincode_${hashPin(pin)}" else hashPin(pin)
    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    return keyStore.containsAlias(alias)
}

fun getPinKeyPair(password: String, withPrefix: Boolean, generateHash: Boolean): KeyPair {
    val alias = if (generateHash && withPrefix) "pincode_${hashPin(password)}" else hashPin(password)
    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    // Keystore entries have no password, hence null. A missing alias makes getKey return null and
    // the cast throw.
    val privateKey = keyStore.getKey(alias, null) as PrivateKey
    // The public key is read from the certificate the Keystore stores under the same alias.
    val publicKey = keyStore.getCertificate(alias).publicKey
    return KeyPair(publicKey, privateKey)
}
}
