/*
 * Encrypts and decrypts strings with one AES key held in the Android Keystore under a fixed alias,
 * through companion functions. encrypt creates the key on first use, or replaces an RSA key found
 * under the alias, and returns Base64 ciphertext. decrypt reads the same alias and returns null
 * while no key exists, so decrypting before any encrypt yields null. ECB with PKCS7 padding uses
 * no IV, so the Base64 text plus the stored key is all that decryption needs.
 */
package jp.co.lorrovia.utils

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.annotation.Keep
import java.io.IOException
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.security.auth.x500.X500Principal

/**
 * Keystore暗号化クラス
 */
@Keep
class KeystoreCipher(context: Context) {
    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"

        /**
         * Both functions look up this alias, so text encrypted under one alias cannot be decrypted
         * after it changes.
         */
        private const val ALIAS = "lax"

        private const val CIPHER_TRANSFORMATION = "AES/ECB/PKCS7Padding"

        private const val SERIAL = 710

        /**
         * Keystoreを利用して文字列の暗号化を行う.
         *
         * @param plainString 暗号化する文字列
         * @return Base64でエンコードされた暗号化済みの文字列
         * @throws NoSuchAlgorithmException
         * @throws NoSuchPaddingException
         * @throws InvalidKeyException
         * @throws KeyStoreException
         * @throws NoSuchProviderException
         * @throws InvalidAlgorithmParameterException
         */
        @Throws(
            IOException::class,
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            KeyStoreException::class,
            NoSuchAlgorithmException::class,
            NoSuchProviderException::class,
            UnrecoverableKeyException::class,
            CertificateException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        fun encrypt(plainString: String): String {
            val keyStore: KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
            // AndroidKeyStore takes no load parameter, and lookups on an unloaded store fail.
            keyStore.load(null)

            val secretKey: Key? = if (keyStore.containsAlias(ALIAS)) {
                val storedKey: Key = keyStore.getKey(ALIAS, null)
                storedKey
            } else null

            // すでに秘密鍵が設定されているが、別のアルゴリズムで登録されているものの場合削除
            val key: Key = if (secretKey == null || secretKey.algorithm == KeyProperties.KEY_ALGORITHM_RSA) {
                // An RSA entry under the alias is deleted before a new AES key is generated in its
                // place.
                secretKey?.run {
                    keyStore.deleteEntry(ALIAS)
                }

                // 秘密鍵を生成
                val kg = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
                // The key is limited to ECB with PKCS7 padding, and randomized encryption is
                // turned off because ECB takes no IV and the Keystore would otherwise refuse to
                // encrypt with it.
                val builder = KeyGenParameterSpec.Builder(
                    ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setCertificateSubject(X500Principal("CN=" + ALIAS))
                    .setCertificateSerialNumber(BigInteger.valueOf(SERIAL.toLong()))
                    .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                    .setRandomizedEncryptionRequired(false)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                val keySpec: KeyGenParameterSpec = builder.build()
                kg.init(keySpec)
                kg.generateKey()

                // The new key is read back from the store instead of taken from generateKey, so
                // both branches yield the stored entry.
                keyStore.getKey(ALIAS, null)
            } else {
                // Any stored key whose algorithm is not RSA is reused unchanged.
                secretKey
            }

            // 暗号化
            val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            // PKCS7 pads to 16-byte blocks: 5 UTF-8 bytes encrypt to 16 bytes, and 16 bytes
            // encrypt to 32.
            val encryptBytes: ByteArray = cipher.doFinal(plainString.toByteArray(Charsets.UTF_8))
            // Base64.DEFAULT adds line breaks and a trailing newline; decrypt decodes with the
            // same flag.
            return Base64.encodeToString(encryptBytes, Base64.DEFAULT)
        }

        /**
         *暗号化された文字列を復号化する.
         *
         * @param encryptedString 暗号化された文字列
         * @return 平文
         * @throws NoSuchAlgorithmException
         * @throws NoSuchPaddingException
         * @throws InvalidKeyException
         * @throws KeyStoreException
         */
        @Throws(
            IOException::class,
            InvalidKeyException::class,
            KeyStoreException::class,
            NoSuchAlgorithmException::class,
            UnrecoverableKeyException::class,
            CertificateException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        fun decrypt(encryptedString: String): String? {
            val keyStore: KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
            keyStore.load(null)

            // Without the alias no key exists, so the input is not decoded and null is returned.
            return if (keyStore.containsAlias(ALIAS)) {
                val encrypted: ByteArray = Base64.decode(encryptedString, Base64.DEFAULT)
                val secretKey: Key? = keyStore.getKey(ALIAS, null)
                val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
                cipher.init(Cipher.DECRYPT_MODE, secretKey)
                // Ciphertext from another key or altered text usually fails here with
                // BadPaddingException; malformed Base64 has already thrown at decode.
                val bytes: ByteArray = cipher.doFinal(encrypted)
                String(bytes, Charsets.UTF_8)
            } else {
                null
            }
        }
    }
}
