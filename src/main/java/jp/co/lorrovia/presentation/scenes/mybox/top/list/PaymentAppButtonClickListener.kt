/*
 * Sends a click to one of the owner's two callbacks, chosen by actionId: 0 means change, and any
 * other value means balance display.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import android.view.View

internal class PaymentAppButtonClickListener(
    private val owner: MyBoxPaymentAppButtonBindableItem,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> owner.onChangeButtonClick(Unit)
            else -> owner.onBalanceDisplayClick(Unit)
        }
    }
}
