/*
 * Contract for saving and clearing a session's user id and login id.
 */
package session

interface LoginPreferences {
    val userId: String?
    val loginId: String?

    fun saveUserId(id: String)

    fun saveLoginId(id: String)

    fun clearSession()

    fun reset()
}
