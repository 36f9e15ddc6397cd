/*
 * Backs EldaRioTokenStore with two separate stores. The interval methods forward to an injected
 * IntervalChecker. The token methods read and write three strings in a SecurePrefs instance built
 * from the application context. The two sides share no state, so clear() empties the token strings
 * but leaves the interval records as they are.
 */
package data.tortebex

import android.content.Context
import app.config2.IntervalInfoParams
import app.di.provider.IntervalChecker
import app.prefs2.SecurePrefs
import jp.co.lorrovia.domain.scenes.lidaccesstoken.entity.EldaRioToken
import tortebex.EldaRioTokenStore

internal class EldaRioTokenRepository @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext
    context: Context,
    private val apiCallIntervalManager: IntervalChecker,
) : EldaRioTokenStore {

    private val tokenStore = SecurePrefs(context, "SECURE_PREFS_KEY_PLACEHOLDER")

    /**
     * Returns whatever isIntervalPassed reports for this interval info.
     */
    override fun contains(intervalInfo: IntervalInfoParams): Boolean {
        return apiCallIntervalManager.isIntervalPassed(intervalInfo)
    }

    override fun store(intervalInfo: IntervalInfoParams) {
        apiCallIntervalManager.recordInterval(intervalInfo)
    }

    override fun remove(intervalInfo: IntervalInfoParams) {
        apiCallIntervalManager.clearInterval(intervalInfo)
    }

    /**
     * Removes exactly the three keys that saveToken writes.
     */
    override fun clear() {
        tokenStore.remove(LID_TOKEN_KEY)
        tokenStore.remove(LID_SID_KEY)
        tokenStore.remove(LID_SID_2_KEY)
    }

    /**
     * Writes the three parts as separate entries, one after another.
     */
    override fun saveToken(eldaRioToken: EldaRioToken) {
        with(tokenStore) {
            putString(LID_TOKEN_KEY, eldaRioToken.token)
            putString(LID_SID_KEY, eldaRioToken.sid)
            putString(LID_SID_2_KEY, eldaRioToken.sid2)
        }
    }

    /**
     * Gives back a token only when all three entries are present. If any key is missing, for
     * example after clear(), the result is null.
     */
    override fun getToken(): EldaRioToken? {
        val token = tokenStore.getString(LID_TOKEN_KEY) ?: return null
        val sid = tokenStore.getString(LID_SID_KEY) ?: return null
        val sid2 = tokenStore.getString(LID_SID_2_KEY) ?: return null
        return EldaRioToken(token, sid, sid2)
    }

    companion object {

        private const val LID_TOKEN_KEY = "a"

        private const val LID_SID_KEY = "b"

        private const val LID_SID_2_KEY = "c"
    }
}
