/*
 * Persists a single update timestamp in SecurePrefs. Its ISO offset date-time text is encrypted
 * with KeystoreCipher before it is written and decrypted when it is read. Both the read and the
 * write swallow every exception, so a missing, undecryptable or malformed value reads back as null
 * and a failed write passes silently.
 */
package jp.co.lorrovia.data.scenes.topics.storage

import android.content.Context
import javax.inject.Inject
import datasource.BadgeLocalDataSource
import app.prefs2.SecurePrefs
import jp.co.lorrovia.utils.KeystoreCipher
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * 更新日時プリファレンス
 */
class UpdateDayPreferences @Inject constructor(@ApplicationContext context: Context): BadgeLocalDataSource {

    companion object {
        private const val NAME = "1DB0E209-D12B-462A-B279-545A24F86488"
        private const val KEY_UPDATE_DAY_TIME = "a"
    }

    private val preferences = SecurePrefs(context, NAME)

    /**
     * 更新日時を取得します
     */
    override fun getUpdateDayTime(): OffsetDateTime? {
        return try {
            val prefs = preferences.sharedPrefs
            var dateTimeString: String? = null
            // An absent key, a null stored string and a failed decrypt all end as null.
            if (prefs.contains(KEY_UPDATE_DAY_TIME)) {
                dateTimeString = prefs.getString(KEY_UPDATE_DAY_TIME, null)?.let { KeystoreCipher.decrypt(it) }
            }
            // The text must match the ISO_OFFSET_DATE_TIME form that setUpdateDayTime writes. Any
            // other text throws DateTimeParseException, which the catch below turns into null.
            dateTimeString?.let { OffsetDateTime.parse(dateTimeString, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }

        } catch (_: Exception) {
            null
        }
    }

    /**
     * 更新日を記録する
     *
     * @param updateDayTime 更新日時
     */
    override fun setUpdateDayTime(updateDayTime: OffsetDateTime) {
        val offsetDateTimeString = updateDayTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        try {
            val sharedPrefs = preferences.sharedPrefs
            // commit writes synchronously, and its Boolean result is discarded, so a write that
            // reports failure goes unnoticed.
            sharedPrefs.edit()
                .putString(KEY_UPDATE_DAY_TIME, KeystoreCipher.encrypt(offsetDateTimeString))
                .commit()
        } catch (_: Exception) {
            // 失敗時は無視する
        }
    }
}
