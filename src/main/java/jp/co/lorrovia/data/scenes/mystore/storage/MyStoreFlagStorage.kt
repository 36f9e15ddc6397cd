package jp.co.lorrovia.data.scenes.mystore.storage

import android.content.Context
import javax.inject.Inject
import mystore.StoreFlag
import app.prefs2.SecurePrefs
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Persists a single boolean under one key in SecurePrefs.
 */
class MyStoreFlagStorage @Inject constructor(
    @ApplicationContext context: Context,
) : StoreFlag {

    companion object {
        private const val PREF_NAME = "FDD892C6-995A-44CD-ABD7-AEAA18AFE2AE"
        private const val PREF_KEY_MYSTORE_ENABLED = "a"
    }

    private val securePrefs: SecurePrefs = SecurePrefs(context, PREF_NAME)

    override var enabled: Boolean
        // A missing stored value reads as false, so the flag stays off until it is set to true.
        get() = securePrefs.getBoolean(PREF_KEY_MYSTORE_ENABLED) ?: false
        set(enabled) {
            securePrefs.putBoolean(PREF_KEY_MYSTORE_ENABLED, enabled)
        }
}
