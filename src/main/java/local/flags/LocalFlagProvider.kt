/*
 * Reads one boolean flag from a SecurePrefs store, opened with the application context, and wraps
 * it in BooleanFlag.
 */
package local.flags

import android.content.Context
import app.flag.BooleanFlag
import app.prefs2.SecurePrefs
import app.provider.TextProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LocalFlagProvider @Inject constructor(@ApplicationContext context: Context) : TextProvider {

    val store = SecurePrefs(
        context,
        "41AD7C8E-7938-4A07-AE2F-BFEDDE9763ED"
    )

    /**
     * A missing "a" entry reads as false, so get never fails on first launch.
     */
    override fun get(): BooleanFlag = BooleanFlag(
        store.getBoolean("a") ?: false)

    companion object
}
