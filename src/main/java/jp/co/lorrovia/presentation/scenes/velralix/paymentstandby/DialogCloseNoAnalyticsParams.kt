/*
 * Fills the analytics parameters for the "no" answer of the payment-processing close dialog: a
 * fixed content_type plus item_id "no".
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * 精算処理中画面クローズいいえパラメーター
 */
internal object DialogCloseNoAnalyticsParams : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder): Unit = with(builder) {
        param("content_type", "sporder_dialog_payment_processing_close")
        param("item_id", "no")
    }
}
