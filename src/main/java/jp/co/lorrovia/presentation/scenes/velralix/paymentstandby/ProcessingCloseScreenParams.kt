/*
 * Sets only screen_name, using the same string that the yes/no close-dialog parameters use as
 * content_type.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * 精算処理中画面クローズパラメーター
 */
internal object ProcessingCloseScreenParams : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder): Unit = with(builder) {
        param("screen_name", "sporder_dialog_payment_processing_close")
    }
}
