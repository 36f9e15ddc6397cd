/*
 * Holds a Long as a plain value or as cipher text. getValue prefers plainValue; otherwise it
 * decrypts encryptedValue with AesCrypto.getFirstKey and parses it, and gives 0L when neither is
 * set.
 */
package jp.co.lorrovia.data.storage.room

import jp.co.lorrovia.utils.AesCrypto

class EncryptedLong {
    var plainValue: Long? = null
    var encryptedValue: String? = null

    // Getter
    fun getValue(): Long {
        // Priority by Plain
        return this.plainValue ?: run {
            if (encryptedValue.isNullOrEmpty()) {
                // デフォルト値は必要に応じて調整してください
                0L
            } else {
                // Decrypted text that is not numeric, or lies outside Long's range, makes toLong
                // throw, so it also ends in 0L.
                try {
                    // DBには暗号文がある場合
                    AesCrypto.decryptAes(encryptedValue!!, AesCrypto.getFirstKey()).toLong()
                } catch (e: Exception) {
                    // 復号失敗時は0を返す
                    0L
                }
            }
        }
    }

    companion object {}
}
