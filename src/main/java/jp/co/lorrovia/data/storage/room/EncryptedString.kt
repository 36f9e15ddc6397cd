/*
 * Holds a String as plain text or as cipher text. getValue returns plainValue unless it is null or
 * empty; otherwise it decrypts encryptedValue with AesCrypto.getFirstKey, or gives an empty
 * string.
 */
package jp.co.lorrovia.data.storage.room

import jp.co.lorrovia.utils.AesCrypto

class EncryptedString {
    /** 暗号化された文字列(DBに入れる時用) */
    var encryptedValue: String? = null
    /** 平文の文字列(メモリで使う用) */
    var plainValue: String? = null

    // Getter
    fun getValue(): String {
        // Priority by Plain
        return if (!plainValue.isNullOrEmpty()) {
            plainValue!!
        } else {
            // An empty plainValue counts as unset here, whereas EncryptedInt treats only null as
            // unset.
            if (encryptedValue.isNullOrEmpty()) {
                // デフォルト値は必要に応じて調整してください
                ""
            } else {
                try {
                    // DBには暗号文がある場合
                    AesCrypto.decryptAes(encryptedValue!!, AesCrypto.getFirstKey())
                } catch (e: Exception) {
                    // 復号失敗時は空文字を返す
                    ""
                }
            }
        }
    }

    companion object {}
}
