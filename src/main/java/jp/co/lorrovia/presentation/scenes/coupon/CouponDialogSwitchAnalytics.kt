/*
 * Adds the coupon dialog switch screen name to an analytics event's parameters. One shared object
 * instance serves all callers.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.ktx.ParametersBuilder

/** クーポンダイアログ切替の画面名パラメータ */
internal object CouponDialogSwitchAnalytics : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        builder.param("screen_name", "coupon_dialog_switch")
    }
}
