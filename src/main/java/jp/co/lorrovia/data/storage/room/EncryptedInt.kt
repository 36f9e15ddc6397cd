/*
 * Holds an Int as a plain value or as cipher text. getValue prefers plainValue; otherwise it
 * decrypts encryptedValue with AesCrypto.getFirstKey and parses it, and gives 0 when neither is
 * set.
 */
package jp.co.lorrovia.data.storage.room

import jp.co.lorrovia.utils.AesCrypto

class EncryptedInt {
    var plainValue: Int? = null
    var encryptedValue: String? = null

    // Getter
    fun getValue(): Int {
        // Priority by Plain
        return this.plainValue ?: run {
            if (encryptedValue.isNullOrEmpty()) {
                // デフォルト値は必要に応じて調整してください
                0
            } else {
                // Decrypted text that is not a whole number, such as "12a", makes toInt throw, so
                // it also ends in 0.
                try {
                    // DBには暗号文がある場合
                    AesCrypto.decryptAes(encryptedValue!!, AesCrypto.getFirstKey()).toInt()
                } catch (e: Exception) {
                    // 復号失敗時は0を返す
                    0
                }
            }
        }
    }
    companion object {}
}
