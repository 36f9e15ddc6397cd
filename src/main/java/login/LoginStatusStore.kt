/*
 * Implements TextHolder by keeping one text value in a SecurePrefs store under a fixed key. Both
 * methods switch on the constant LoginStatus.LOGIN_STATUS, so their single branch always runs and
 * they share one key.
 */
package login

import android.content.Context
import javax.inject.Inject
import app.login.status.LoginStatus
import app.prefs2.SecurePrefs
import app.ui.contract.TextHolder
import dagger.hilt.android.qualifiers.ApplicationContext

class LoginStatusStore @Inject constructor(
    @ApplicationContext context: Context
) : TextHolder {

    private val store = SecurePrefs(context, "7E765AB6-E73E-4A6E-B299-47BBCBCD0333")

    override fun setText(value: String) {
        when (LoginStatus.LOGIN_STATUS) {
            LoginStatus.LOGIN_STATUS -> store.putString("85226F71-2620-4C1B-A06C-82B57638E189", value)
        }
    }

    /**
     * Returns whatever the store holds for the key, which may be null as the return type allows.
     */
    override fun getText(): String? {

        return when (LoginStatus.LOGIN_STATUS) {
            LoginStatus.LOGIN_STATUS -> store.getString("85226F71-2620-4C1B-A06C-82B57638E189")
        }
    }

    companion object
}
