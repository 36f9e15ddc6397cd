/*
 * Declares login and availability checks and a suspending session fetch.
 */
package app.session.api

interface SessionChecker {
    fun isLoggedIn(): Boolean
    fun isAvailable(): Boolean
    suspend fun fetchSession(): Any?
}
