/*
 * Provides hybrid encryption helpers: random 32-byte AES keys, AES encryption and decryption of
 * byte arrays, and RSA encryption with a public key embedded in this object. encrypt and decrypt
 * only need the same key bytes. rsaEncrypt does not depend on them and accepts any bytes. Each
 * call builds its own Cipher, so calls share no state.
 */
package com.taltelin.mobile.wallet.krdc.encryption

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.wallet.krdc.util.KRDCBase64Encoder
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Helper class for KRDC related encryption.
 */
@StabilityInferred(parameters = 0)
internal object KRDCEncryptor {

    /**
     * A Base64 X.509 SubjectPublicKeyInfo encoding, decoded and parsed again on every rsaEncrypt
     * call.
     */
    private const val RSA_PUBLIC_KEY =
        """MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsD42fZQfDh7TyZlZaQLXJgmznSAcjljvy5507BXxgJknS+Ib0W43GtWVoStL4uP72Q+QbssVznMer1x8nm1X5GZdAgqVzfdMtrrhiY6ZGOXJ7rRTYnQ1g3n5zsYUhXxcQ/AwDiZRFQ7aaSv8SSaBszydFPq2v00a5/YmF2e2EdBZgmnm+er4wUy+5/5wgzG9wgeyGMrpfzmTpMpX8awA+NlYTK9dZAJJd/dZYOrcKmtHPBK8u76WB6GGtJNNBoZPyWfwHxL5MvO0kUJXoUdf0YelbO5AfB05HiPpn4RjC89YD7eigRCQQ6ZHP0AVkWQYS+QBhAkvIBp88rjwwaqBUwIDAQAB"""
    private const val AES_ENCRYPTION_ALGORITHM = "AES"
    /**
     * With PKCS#1 v1.5 padding, rsaEncrypt input may be at most the modulus length in bytes minus
     * 11; longer input makes doFinal throw.
     */
    private const val RSA_CIPHER_SUITE = "RSA/ECB/PKCS1Padding"
    private const val RSA_ENCRYPTION_ALGORITHM = "RSA"
    private const val KEY_LENGTH_IN_BITS = 256
    /**
     * 256 / 8 = 32 bytes, so createAESKey produces keys sized for AES-256.
     */
    private const val SALT_LENGTH_IN_BYTES = KEY_LENGTH_IN_BITS / 8

    /**
     * Creates a random symmetric AES key and returns it as a byte array
     */
    fun createAESKey(): ByteArray {
        // A fresh SecureRandom fills all 32 bytes, and the raw array is returned rather than a
        // SecretKey.
        val key = ByteArray(SALT_LENGTH_IN_BYTES).apply {
            SecureRandom().nextBytes(this)
        }
        return key
    }

    /**
     * Creates a symmetric AES encryptor given a key
     */
    @SuppressLint("GetInstance")
    private fun createAESEncryptor(aesKey: ByteArray): Cipher {
        // The key length is checked at init, which throws unless the array is 16, 24 or 32 bytes
        // long.
        val secret = SecretKeySpec(aesKey, AES_ENCRYPTION_ALGORITHM)
        // Only the algorithm name is given, so mode and padding are the provider's defaults. The
        // decryptor must resolve to the same transformation.
        return Cipher.getInstance(AES_ENCRYPTION_ALGORITHM).apply { init(Cipher.ENCRYPT_MODE, secret) }
    }

    /**
     * Creates a symmetric AES decryptor given a key
     */
    @SuppressLint("GetInstance")
    private fun createAESDecryptor(aesKey: ByteArray): Cipher {
        val secret = SecretKeySpec(aesKey, AES_ENCRYPTION_ALGORITHM)
        return Cipher.getInstance(AES_ENCRYPTION_ALGORITHM).apply { init(Cipher.DECRYPT_MODE, secret) }
    }

    @SuppressLint("GetInstance")
    private fun createRSAEncryptor(publicKey: PublicKey): Cipher {
        return Cipher.getInstance(RSA_CIPHER_SUITE).apply {
            init(Cipher.ENCRYPT_MODE, publicKey)
        }
    }

    fun encrypt(bytesToEncrypt: ByteArray, aesKey: ByteArray): ByteArray {
        return createAESEncryptor(aesKey).doFinal(bytesToEncrypt)
    }

    fun decrypt(cipherText: ByteArray, aesKey: ByteArray): String {
        // The plaintext is decoded with the platform default charset. A wrong key or altered
        // ciphertext usually makes doFinal throw.
        return String(createAESDecryptor(aesKey).doFinal(cipherText))
    }

    fun rsaEncrypt(byteArrayToEncrypt: ByteArray): ByteArray {
        val publicBytes = KRDCBase64Encoder.decode(RSA_PUBLIC_KEY)
        val keySpec = X509EncodedKeySpec(publicBytes)
        val keyFactory = KeyFactory.getInstance(RSA_ENCRYPTION_ALGORITHM)
        val publicKey = keyFactory.generatePublic(keySpec)
        return createRSAEncryptor(publicKey).doFinal(byteArrayToEncrypt)
    }

}
