/*
 * Room type converters that store EncryptedInt, EncryptedLong and EncryptedString as one text
 * column holding cipher text. Writing keeps an existing encryptedValue as it is and encrypts
 * plainValue only when no cipher text is held. Reading puts the column text into encryptedValue
 * and leaves plainValue null, so getValue decrypts on every call.
 */
package jp.co.lorrovia.data.storage.room

import androidx.room.TypeConverter
import jp.co.lorrovia.utils.AesCrypto

/**
 * TypeConverterのアノテーション付き関数は、戻り値の型や引数の型から自動推定されます。
 * ので、DataBaseのGetterの型をEncryptedString,EncryptedInt,EncryptedLongにしたら自動で用意した関数を使用するようになる。
 */
object EncryptedValueConverters {

    @TypeConverter
    @JvmStatic
    fun encryptedIntToString(encrypted: EncryptedInt?): String? {
        // A null object maps to a NULL column. An object that holds neither value, or whose
        // encryption throws, maps to an empty string instead.
        return if (encrypted != null) {
            // Prefer the stored cipher text, else encrypt the plain value
            if (encrypted.encryptedValue?.isEmpty() == false) {
                // When both fields are set, this branch wins: a plainValue changed on an object
                // read from the database is not written, and the stored cipher text is kept.
                encrypted.encryptedValue
            } else {
                // The Int is encrypted as its decimal text; for example, 42 is stored as the
                // cipher text of "42".
                encrypted.plainValue?.let {
                    try {
                        AesCrypto.encryptAes(it.toString(), AesCrypto.getFirstKey())
                    } catch (e: Exception) {
                        ""
                    }
                } ?: ""
            }
        } else {
            null
        }
    }

    @TypeConverter
    @JvmStatic
    fun stringToEncryptedInt(encryptData: String?): EncryptedInt? {
        // An empty column gives an object whose encryptedValue is "", and getValue on that object
        // returns 0.
        return if (encryptData != null) {
            // Keep the cipher text as read from the database
            EncryptedInt().apply { encryptedValue = encryptData }
        } else {
            null
        }
    }

    @TypeConverter
    @JvmStatic
    fun encryptedLongToString(encrypted: EncryptedLong?): String? {
        return if (encrypted != null) {
            // Prefer the stored cipher text, else encrypt the plain value
            if (encrypted.encryptedValue?.isEmpty() == false) {
                encrypted.encryptedValue
            } else {
                encrypted.plainValue?.let {
                    try {
                        AesCrypto.encryptAes(it.toString(), AesCrypto.getFirstKey())
                    } catch (e: Exception) {
                        ""
                    }
                } ?: ""
            }
        } else {
            null
        }
    }

    @TypeConverter
    @JvmStatic
    fun stringToEncryptedLong(encryptData: String?): EncryptedLong? {
        return if (encryptData != null) {
            // Keep the cipher text as read from the database
            EncryptedLong().apply { encryptedValue = encryptData }
        } else {
            null
        }
    }

    @TypeConverter
    @JvmStatic
    fun encryptedStringToString(encrypted: EncryptedString?): String? {
        return if (encrypted != null) {
            // Prefer the stored cipher text, else encrypt the plain value
            if (encrypted.encryptedValue?.isEmpty() == false) {
                encrypted.encryptedValue
            } else {
                // Unlike the Int and Long converters, an empty plainValue is not encrypted and is
                // stored as an empty string.
                encrypted.plainValue?.takeIf { it.isNotEmpty() }?.let {
                    try {
                        AesCrypto.encryptAes(it, AesCrypto.getFirstKey())
                    } catch (e: Exception) {
                        ""
                    }
                } ?: ""
            }
        } else {
            null
        }
    }

    @TypeConverter
    @JvmStatic
    fun stringToEncryptedString(encryptData: String?): EncryptedString? {
        return if (encryptData != null) {
            // Keep the cipher text as read from the database
            EncryptedString().apply { encryptedValue = encryptData }
        } else {
            null
        }
    }
}
