package util

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app's string cipher (also named app.debuglog.StringCipher and crypto.Cipher by its callers).
 * Each stored value has a key derived from its own label; the text is AES-GCM with a random IV,
 * Base64 of IV followed by the sealed bytes.
 */
object Crypto {
    private const val IV_BYTES = 12

    @JvmStatic
    fun deriveKey(label: String): SecretKey =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(label.toByteArray(Charsets.UTF_8)), "AES")

    @JvmStatic
    fun toKey(label: String): SecretKey = deriveKey(label)

    @JvmStatic
    fun encrypt(text: String, key: SecretKey): String {
        val iv = ByteArray(IV_BYTES).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }

    @JvmStatic
    fun decrypt(text: String, key: SecretKey): String {
        val bytes = Base64.getDecoder().decode(text.trim())
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, IV_BYTES))
        return String(cipher.doFinal(bytes, IV_BYTES, bytes.size - IV_BYTES), Charsets.UTF_8)
    }
}
