/*
 * Receives callbacks from the payment item list and turns them into effects on the fragment: a
 * selection logs a select-content analytics event that carries the payment name, and a failed app
 * launch shows an error dialog. The nested lambda supplies that event's parameters: a fixed
 * content type, plus the name as the item ID.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentItemCallback
import jp.co.lorrovia.presentation.scenes.showDialog

class PaymentCallbackImpl(private val fragment: BatchDisplayBarcodeFragment) :
    PaymentItemCallback {
    override fun onItemSelected(payName: String) {
        fragment.sendFirebaseAnalyticsEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            CouponPayAnalyticsLambda(payName)
        )
    }

    override fun onLaunchFailed() {
        fragment.showDialog(message = fragment.getString(R.string.my_box_pay_campaign_dialog_message_launch_payment_app_error))
    }

    private class CouponPayAnalyticsLambda(private val name: String) : (ParametersBuilder) -> Unit {
        override fun invoke(params: ParametersBuilder) {
            params.param(FirebaseAnalytics.Param.CONTENT_TYPE, "mybox_coupon_bcd_pay_btn")
            params.param(FirebaseAnalytics.Param.ITEM_ID, name)
        }
    }
}
