/*
 * Payment callbacks for the My Box top fragment: selecting a payment item logs a Firebase
 * select-content event tagged with the payment name, and a failed payment app launch shows an
 * error dialog.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.showDialog
import jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentItemCallback

class MyBoxTopPaymentListener(private val fragment: MyBoxTopFragment) : PaymentItemCallback {
    /**
     * Sets a fixed content type for the top-screen pay button and uses the payment name as the
     * item id.
     */
    private class PayButtonAnalyticsLambda(private val payName: String) : (ParametersBuilder) -> Unit {
        override fun invoke(p1: ParametersBuilder) {
            p1.param(FirebaseAnalytics.Param.CONTENT_TYPE, "mybox_top_pay_btn")
            p1.param(FirebaseAnalytics.Param.ITEM_ID, payName)
        }
    }

    override fun onItemSelected(payName: String) {
        fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, PayButtonAnalyticsLambda(payName))
    }

    /**
     * Only a dialog with a fixed message string is shown; nothing is logged for the failure.
     */
    override fun onLaunchFailed() {
        showDialog(fragment, fragment.getString(R.string.my_box_pay_campaign_dialog_message_launch_payment_app_error))
    }
}
