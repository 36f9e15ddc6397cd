/*
 * Contract for a view holding login state, session id and a loading flag.
 */
package app.calbeza.session

interface CalbeZaStatusView {
    val isLoggedIn: Boolean
    val sessionId: String
    fun close()
    fun reset()
    fun setSessionId(sessionId: String)
    fun setLoading(isLoading: Boolean)
}
