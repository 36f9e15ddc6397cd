/*
 * Adapts SelfPayRepository to ReadyState: ready when the repository is empty, and reset reloads
 * it.
 */
package app.local2

import app.datasource.SelfPayRepository
import app.lifecycle.ReadyState

class LocalSessionAdapter @javax.inject.Inject constructor(
    val local: SelfPayRepository
) : ReadyState {

    override fun isReady(): Boolean =
        local.isEmpty()

    override fun reset() {
        local.reload()
    }
}
