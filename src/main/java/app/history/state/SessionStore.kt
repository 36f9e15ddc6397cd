/*
 * Contract pairing an active flag and a PaymentType state, each with its own setter.
 */
package app.history.state

import app.payment.PaymentType

interface SessionStore {

    val isActive: Boolean
    fun setActive(isActive: Boolean)

    val state: PaymentType
    fun setState(state: PaymentType)
    fun clear()
}
