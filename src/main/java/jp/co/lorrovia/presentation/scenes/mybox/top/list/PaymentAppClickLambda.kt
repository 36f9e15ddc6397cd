/*
 * Forwards a click to onItemClick with the owner's current payment method and easy pay type.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import android.view.View

internal class PaymentAppClickLambda(
    private val owner: MyBoxPaymentAppButtonBindableItem
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        owner.onItemClick(owner.paymentMethod, owner.easyPayMethod)
    }
}
