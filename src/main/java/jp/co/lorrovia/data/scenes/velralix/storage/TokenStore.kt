/*
 * Keeps the login ID and user ID in memory only, exposing them through the LoginPreferences
 * properties.
 */
package jp.co.lorrovia.data.scenes.velralix.storage

import javax.inject.Inject
import session.LoginPreferences

class TokenStore @Inject constructor() : LoginPreferences {

    var torteBex: String? = null;

    /**
     * userId reads torteBex and loginId reads uidToken, so saveUserId and saveLoginId feed them
     * respectively.
     */
    override val userId: String?
        get() = torteBex

    override val loginId: String?
        get() = uidToken

    var uidToken: String? = null;

    override fun saveLoginId(uidToken: String) {
        this.uidToken = uidToken
    }

    /**
     * Clears only uidToken; reset clears only torteBex.
     */
    override fun clearSession() {
        this.uidToken = null
    }

    override fun saveUserId(torteBex: String) {
        this.torteBex = torteBex
    }

    override fun reset() {
        this.torteBex = null
    }
}
