/*
 * Adds screen name "settings_selfpay_exit"; the leave QR fragment logs it as screen_view when
 * opened from order history.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object SettingsSelfPayExitScreenEvent : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("screen_name", "settings_selfpay_exit")
    }
}
