package app.prefs3

import android.content.Context
import app.session.StatusFlags

/**
 * [PreferenceStore] kept in a private SharedPreferences file. A null passed to a setter removes
 * the entry, which then reads as false.
 */
class SharedPreferenceStore(context: Context) : PreferenceStore {

    private val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    override fun get(): StatusFlags =
        StatusFlags(prefs.getBoolean(KEY_ENABLED, false), prefs.getBoolean(KEY_CHECKED, false))

    override fun setChecked(checked: Boolean?) = write(KEY_CHECKED, checked)

    override fun setEnabled(enabled: Boolean?) = write(KEY_ENABLED, enabled)

    override fun isEnabled(): Boolean = prefs.getBoolean(KEY_ENABLED, false)

    private fun write(key: String, value: Boolean?) {
        prefs.edit().apply {
            if (value == null) remove(key) else putBoolean(key, value)
        }.apply()
    }

    companion object {
        private const val FILE_NAME = "first_time_gate"
        private const val KEY_ENABLED = "enabled"
        private const val KEY_CHECKED = "checked"
    }
}
