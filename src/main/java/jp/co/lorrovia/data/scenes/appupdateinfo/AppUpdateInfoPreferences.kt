/*
 * Persists the four fields of an AppUpdate in a SecurePrefs store and reads them back.
 * saveCredentials writes each non-null argument under its own key and removes the key for a null
 * one, so no value from an earlier save survives for that field. get reads all four keys fresh on
 * every call.
 */
package jp.co.lorrovia.data.scenes.appupdateinfo

import android.content.Context
import javax.inject.Inject
import app.session.gateway.CouponLoginGateway
import app.prefs2.SecurePrefs
import dagger.hilt.android.qualifiers.ApplicationContext
import app.update.AppUpdate

/**
 * The prefs property is initialized from the constructor's context when the object is built, so it
 * is ready before any method runs, even though it is declared below them.
 */
class AppUpdateInfoPreferences @Inject constructor(@ApplicationContext context: Context) : CouponLoginGateway {

    /**
     * 公開ヘルパー関数
     */
    override fun get(): AppUpdate {
        // Arguments follow the order executeMode, versionNo, uri, description, which is the same
        // order saveCredentials takes them.
        return AppUpdate(prefs.getString(EXECUTE_MODE),
                         prefs.getString(VERSION_NO),
                         prefs.getString(URI),
                         prefs.getString(DESCRIPTION))
    }

    override fun saveCredentials(
        executeMode: String?,
        versionNo: String?,
        uri: String?,
        description: String?
    ) {
        if (executeMode != null)
            prefs.putString(EXECUTE_MODE, executeMode)
        else
            prefs.remove(EXECUTE_MODE)
        if (versionNo != null)
            prefs.putString(VERSION_NO, versionNo)
        else
            prefs.remove(VERSION_NO)
        if (uri != null)
            prefs.putString(URI, uri)
        else
            prefs.remove(URI)
        if (description != null)
            prefs.putString(DESCRIPTION, description)
        else
            prefs.remove(DESCRIPTION)
    }

    /**
     * プライベートヘルパー変数
     */
    private val prefs: SecurePrefs = SecurePrefs(context, "B84F0317-E795-470F-9122-9070B46526CA")

    /**
     * プライベートヘルパー定数
     */
    companion object {
        // These keys name the stored values, so renaming one leaves any data already saved under
        // the old key unreachable.
        private const val EXECUTE_MODE = "a"
        private const val VERSION_NO = "b"
        private const val URI = "c"
        private const val DESCRIPTION = "d"
    }

}
