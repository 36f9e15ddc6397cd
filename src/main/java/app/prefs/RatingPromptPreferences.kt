/*
 * Stores the rating prompt flags and a number in one private SharedPreferences file. Each getter
 * reads straight from the file, with false or 0 as the default, and each setter writes one key.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * [PreferenceStore] kept in its own SharedPreferences file. Read by app.ratingprompt.RatingPromptImpl;
 * the stored count is the number of finished starts.
 */
class RatingPromptPreferences @Inject constructor(@ApplicationContext context: Context) : PreferenceStore {

    /**
     * Opened once per instance; every key below lives in this one file.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun isRegistered(): Boolean = prefs.getBoolean(KEY_REGISTERED, false)

    override fun isEnabled(): Boolean = prefs.getBoolean(KEY_ENABLED, false)

    override fun setEnabled(enabled: Boolean) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    override fun setVisible(visible: Boolean) {
        prefs.edit().putBoolean(KEY_VISIBLE, visible).apply()
    }

    /**
     * The expiry time is kept under the count key and reads 0 until it is first written.
     */
    override fun getExpiryTime(): Long = prefs.getLong(KEY_COUNT, 0L)

    override fun setExpiryTime(expiryTime: Long) {
        prefs.edit().putLong(KEY_COUNT, expiryTime).apply()
    }

    override fun setAutoRenew(autoRenew: Boolean) {
        prefs.edit().putBoolean(KEY_AUTO_RENEW, autoRenew).apply()
    }

    override fun isPremium(): Boolean = prefs.getBoolean(KEY_PREMIUM, false)

    override fun setPremium(value: Boolean) {
        prefs.edit().putBoolean(KEY_PREMIUM, value).apply()
    }

    companion object {
        private const val PREFS_NAME = "rating_prompt"
        private const val KEY_REGISTERED = "registered"
        private const val KEY_ENABLED = "enabled"
        private const val KEY_VISIBLE = "visible"
        private const val KEY_COUNT = "count"
        private const val KEY_AUTO_RENEW = "auto_renew"
        private const val KEY_PREMIUM = "premium"
    }
}
