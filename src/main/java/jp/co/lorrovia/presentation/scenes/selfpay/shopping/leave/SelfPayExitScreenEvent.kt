/*
 * Adds screen name "selfpay_exit"; the leave QR fragment logs it as screen_view when not opened
 * from order history.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object SelfPayExitScreenEvent : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("screen_name", "selfpay_exit")
    }
}
