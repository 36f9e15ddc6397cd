/*
 * Persists a single confirmation flag in a SecurePrefs store under key "a": enable sets it to
 * true, and isDPointAppConfirmed reads it back.
 */
package jp.co.lorrovia.data.scenes.settings.membercard

import android.content.Context
import javax.inject.Inject
import lid.NotificationSettings
import app.prefs2.SecurePrefs
import dagger.hilt.android.qualifiers.ApplicationContext

class MemberCardNoticeStore @Inject constructor(
    @ApplicationContext context: Context
) : NotificationSettings {
    val preferences = SecurePrefs(context, "883CEE2D-8343-435C-A45B-ABF7802D78A4")

    companion object {}

    override fun enable() {
        preferences.putBoolean("a", true)
    }

    /**
     * A stored value that is missing reads as false, so a fresh store counts as unconfirmed, and
     * no method here resets the flag.
     */
    override fun isDPointAppConfirmed(): Boolean = preferences.getBoolean("a") ?: false

}
