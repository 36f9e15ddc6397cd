/*
 * Keeps one string in SecurePrefs under KEY_UUID: onResult stores the title of the Named it
 * receives, and get reads it back wrapped in a StringValue.
 */
package app.uuid

import android.content.Context
import app.bluetooth.Named
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.prefs2.SecurePrefs
import app.token.StringValue
import app.api.ResultListener as UuidRepository

class UuidRepositoryImpl @Inject constructor(@ApplicationContext context: Context) :
    UuidRepository {

    companion object {

        private const val dataKey = "E8D27B57-DC3F-4908-B46A-51C44FD713E7"
        private const val KEY_UUID = "a"
    }


    private val cache = SecurePrefs(context, dataKey)

    override fun onResult(uuidInfo: Named) {

        val newUUID = uuidInfo.title

        // A null or blank title removes the stored entry rather than saving it, so a later get no
        // longer finds the earlier value.
        if (!newUUID.isNullOrBlank()) {
            cache.putString(KEY_UUID, newUUID)
        }else {
            cache.remove(KEY_UUID)
        }
    }

    override fun get(): StringValue {
        val value = cache.getString(KEY_UUID)
        return StringValue(value)
    }
}
