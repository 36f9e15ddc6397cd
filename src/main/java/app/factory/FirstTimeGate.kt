/*
 * Answers SessionListener queries from a PreferenceStore: refresh sets enabled to true, clear sets
 * checked to false, and isLocked reads the stored locked flag.
 */
package app.factory

import javax.inject.Inject
import app.prefs3.PreferenceStore
import app.session3.SessionListener

class FirstTimeGate @Inject constructor(
    private val store: PreferenceStore,
) : SessionListener {

    override fun refresh() {
        store.setEnabled(true)
    }

    override fun isReady(): Boolean {
        // A false stored flag is replaced by the result of isEnabled(), which is written back and
        // returned.
        if (!store.get().enabled) {
            val value = store.isEnabled()
            store.setEnabled(value)
            return value
        }
        return store.get().enabled
    }

    override fun isLocked(): Boolean {
        return store.get().locked
    }

    override fun clear() {
        store.setChecked(false)
    }
}
