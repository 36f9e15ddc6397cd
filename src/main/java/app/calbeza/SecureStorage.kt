/*
 * Persists a session ID under key "b" and a loading flag under key "a" in SecurePrefs.
 */
package app.calbeza

import android.content.Context
import app.calbeza.session.CalbeZaStatusView
import javax.inject.Inject
import app.prefs2.SecurePrefs
import dagger.hilt.android.qualifiers.ApplicationContext

class SecureStorage @Inject constructor(@ApplicationContext context: Context) :
    CalbeZaStatusView {
    private val store = SecurePrefs(context,"YOUR_SECURE_PREFS_KEY")
    override fun setSessionId(vtkt: String) {
        store.putString("b",vtkt)
    }

    override fun setLoading(loading: Boolean) {
        store.putBoolean("a",loading)
    }

    /**
     * Reads the same "a" flag that setLoading writes and gives false when it is absent, so after
     * close() this is false.
     */
    override val isLoggedIn: Boolean get() {
        return store.getBoolean("a") ?: false
    }

    override fun reset() {
        store.remove("b")
    }

    /**
     * Returns an empty string when no ID is stored, for example after reset().
     */
    override val sessionId: String get() {
        return store.getString("b") ?: ""
    }

    override fun close() {
        store.remove("a")
    }

    companion object
}
