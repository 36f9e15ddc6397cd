/*
 * Stores values in a private SharedPreferences file named by uuid. Each value is turned into its
 * string form, passed through KeystoreCipher, and written as a string; reads reverse this. Getters
 * return null when the key is absent, the stored string is null, decryption yields null, the text
 * does not parse, or anything throws. Writers swallow every exception, so a failed write is
 * silent. Each write uses commit, which writes synchronously and blocks the calling thread.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import jp.co.lorrovia.utils.KeystoreCipher

@Keep
class SecurePrefs(
    context: Context,
    uuid: String
) {
    private val prefs = context.getSharedPreferences(uuid, Context.MODE_PRIVATE)

    /** The underlying preferences file, for callers that store plain values beside the encrypted ones. */
    val sharedPrefs: SharedPreferences
        get() = prefs

    /**
     * The companion object itself; encrypt and decrypt are called on it directly.
     */
    private val cipher = KeystoreCipher.Companion

    // 真偽情報キーチェック
    fun getBoolean(prefKey: String): Boolean? {
        var result: Boolean? = null

        try {
            if (prefs.contains(prefKey)) {
                // toBoolean gives true only for "true" in any letter case; any other decrypted
                // text gives false, not null.
                result = cipher.decrypt(prefs.getString(prefKey, null) ?: return null)?.toBoolean()
            }
        } catch (e: Exception) {
            // skip
        }
        return result
    }

    // 整数情報キーチェック
    fun getInt(prefKey: String): Int? {
        try {
            if (prefs.contains(prefKey)) {
                // toIntOrNull gives null for text outside the Int range, for example 3000000000
                // stored by putLong.
                return cipher.decrypt(prefs.getString(prefKey, null) ?: return null)?.toIntOrNull()
            }
        } catch (e: Exception) {
            // skip
        }
        return null
    }

    // 長整数情報キーチェック
    fun getLong(prefKey: String): Long? {
        try {
            if (prefs.contains(prefKey)) {
                return cipher.decrypt(prefs.getString(prefKey, null) ?: return null)?.toLongOrNull()
            }
        } catch (e: Exception) {
            // skip
        }
        return null
    }

    // 文字列情報キーチェック
    fun getString(prefKey: String): String? {
        try {
            if (prefs.contains(prefKey)) {
                return cipher.decrypt(prefs.getString(prefKey, null) ?: return null)
            }
        } catch (e: Exception) {
            // skip
        }
        return null
    }

    // 真偽情報記録
    fun putBoolean(prefKey: String, value: Boolean) {
        try {
            prefs.edit().apply {
                putString(prefKey, cipher.encrypt(value.toString()))
                commit()
            }
        } catch (e: Exception) {
            // skip
        }
    }

    // 整数情報記録
    fun putInt(value: Int, prefKey: String) {
        // Unlike putBoolean and putString, this takes the value before the key.
        try {
            prefs.edit().apply {
                putString(prefKey, cipher.encrypt(value.toString()))
                commit()
            }
        } catch (e: Exception) {
            // skip
        }
    }

    // 長整数情報記録
    fun putLong(value: Long, prefKey: String) {
        try {
            prefs.edit().apply {
                putString(prefKey, cipher.encrypt(value.toString()))
                commit()
            }
        } catch (e: Exception) {
            // skip
        }
    }

    // 文字列情報記録
    fun putString(prefKey: String, value: String) {
        try {
            prefs.edit().apply {
                putString(prefKey, cipher.encrypt(value))
                commit()
            }
        } catch (e: Exception) {
            // skip
        }
    }

    // 削除
    fun remove(prefKey: String) {
        try {
            prefs.edit().apply {
                // Removes the encrypted entry directly, with no decryption needed.
                remove(prefKey)
                commit()
            }
        } catch (e: Exception) {
            // skip
        }
    }

    // 全削除
    fun clear() {
        try {
            prefs.edit().apply {
                // Empties the whole uuid-named file, including any plain values written through
                // sharedPrefs.
                clear()
                commit()
            }
        } catch (e: Exception) {
            // skip
        }
    }
}
