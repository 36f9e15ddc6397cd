/*
 * Decrypts and encrypts text with AES in ECB mode with PKCS5 padding, where the key and the
 * ciphertext are both carried as hex strings that hexToBytes turns into bytes. The three key
 * getters each ask ApiKeyResolver for a string from a fixed argument set, passing the hash of a
 * fresh random UUID on every call. firstKey exposes the first one through a property whose JVM
 * getter name is changed so it does not clash with getFirstKey. encryptAes emits uppercase hex,
 * and decryptAes accepts that form back.
 */
package jp.co.lorrovia.utils

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import jp.co.lorrovia.keys.ApiKeyResolver

object AesCrypto {

    val firstKey: String
        @JvmName("firstKeyValue") get() = getFirstKey()

    fun getFirstKey(): String = ApiKeyResolver.resolve(arrayOf<Any>("LnV5NUNZuf", "kO27GCawVA", "5gTJ2SEGCA", "8tDQmD1rgX"),
        UUID.randomUUID().toString().hashCode(), 0)

    fun getSecondKey(): String = ApiKeyResolver.resolve(arrayOf<Any>("0nLSb5T8Uo", "LhD0Ev6Pv9", "P4zv6AnwJ9", "gpJFnNmaq1"),
        UUID.randomUUID().toString().hashCode(), 0)

    fun getThirdKey(): String = ApiKeyResolver.resolve(arrayOf<Any>("5vLeOwatdF", "NgHrH9cWsn", "d9ZD75tIR5", "8KDb93QaDR"),
        UUID.randomUUID().toString().hashCode(), 0)

    /**
     * Reads two characters per byte, so an odd trailing character is dropped; "0aFF" gives 0x0A
     * and 255, which is stored as the byte -1. A pair that is not hex throws
     * NumberFormatException.
     */
    fun hexToBytes(hex: String): ByteArray {
        val length = hex.length / 2
        val bytes = ByteArray(length)
        for (i in 0 until length) {
            bytes[i] = hex.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        }
        return bytes
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * The key hex must decode to 16, 24 or 32 bytes or init throws InvalidKeyException; the
     * plaintext bytes are decoded with the platform default charset.
     */
    fun decryptAes(target: String, key: String): String {
        val encryptedData = hexToBytes(target)
        val aes = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val aesKey = SecretKeySpec(hexToBytes(key), "AES")
        aes.init(Cipher.DECRYPT_MODE, aesKey)
        return String(aes.doFinal(encryptedData))
    }

    fun encryptAes(target: String, key: String): String {
        val aes = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val aesKey = SecretKeySpec(hexToBytes(key), "AES")
        aes.init(Cipher.ENCRYPT_MODE, aesKey)
        val encryptedData = aes.doFinal(target.toByteArray())
        val sb = StringBuffer(encryptedData.size * 2)
        for (i in encryptedData.indices) {
            // Masking with 0xff turns a negative byte such as -1 into 255 so it prints as ff;
            // values below 16 get a leading zero to keep two digits per byte, so 10 becomes 0a.
            val v: Int = encryptedData[i].toInt() and 0xff
            if (v < 16) sb.append("0")
            sb.append(Integer.toHexString(v))
        }
        return sb.toString().uppercase()
    }
}
