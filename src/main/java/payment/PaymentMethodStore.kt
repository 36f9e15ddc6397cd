package payment

import android.content.Context
import app.history.state.SessionStore
import app.payment.PaymentType
import app.prefs2.SecurePrefs

class PaymentMethodStore @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext context: Context
) : SessionStore {

    private val prefs = SecurePrefs(context, "")

    override var isActive: Boolean
        get() = prefs.getBoolean(KEY_IS_PAYMENT_ACTIVE) ?: true
        set(value) = prefs.putBoolean(KEY_IS_PAYMENT_ACTIVE, value)

    override var state: PaymentType
        get() {
            val code = prefs.getString(KEY_PAYMENT_METHOD_STATE) ?: return PaymentType.NONE
            return PaymentType.values().firstOrNull { it.code == code } ?: PaymentType.NONE
        }
        set(value) = prefs.putString(KEY_PAYMENT_METHOD_STATE, value.code)

    override fun clear() {
        prefs.remove2(KEY_PAYMENT_METHOD_STATE)
    }

    companion object {
        private const val KEY_IS_PAYMENT_ACTIVE = ""
        private const val KEY_PAYMENT_METHOD_STATE = ""
    }
}
