/*
 * Persists whether payment is active and which PaymentType is selected, in a SecurePrefs store,
 * behind the SessionStore interface. The type is saved as its code and mapped back on read.
 */
package payment

import android.content.Context
import app.history.state.SessionStore
import app.payment.PaymentType
import app.prefs2.SecurePrefs

class PaymentMethodStore @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext context: Context
) : SessionStore {

    private val prefs = SecurePrefs(context, "9F2D5AFF-6EC8-4C63-A39C-BCDC1A2A083D")

    /**
     * Defaults to true when the store returns no value.
     */
    override val isActive: Boolean
        get() = prefs.getBoolean(KEY_IS_PAYMENT_ACTIVE) ?: true

    override fun setActive(isActive: Boolean) = prefs.putBoolean(KEY_IS_PAYMENT_ACTIVE, isActive)

    override val state: PaymentType
        get() {
            val code = prefs.getString(KEY_PAYMENT_METHOD_STATE) ?: return PaymentType.NONE
            // A stored code that matches no PaymentType reads as NONE, just like a missing one.
            return PaymentType.values().firstOrNull { it.code == code } ?: PaymentType.NONE
        }

    override fun setState(state: PaymentType) = prefs.putString(KEY_PAYMENT_METHOD_STATE, state.code)

    /**
     * Removes only the selected type, so the active flag stays stored.
     */
    override fun clear() {
        prefs.remove(KEY_PAYMENT_METHOD_STATE)
    }

    companion object {
        private const val KEY_IS_PAYMENT_ACTIVE = "is_payment_active"
        private const val KEY_PAYMENT_METHOD_STATE = "payment_method_state"
    }
}
