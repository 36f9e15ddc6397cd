/*
 * Supplies the Firebase Analytics parameters for the OK tap on the special coupon confirm dialog,
 * passing content_type and item_id pairs to PushModuleHelper.addParams.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

internal object SendConfirmAnalyticsEvent : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        PushModuleHelper.addParams(builder, "\$this\$sendFirebaseAnalyticsEvent", "content_type", "coupon_dialog_special_bcd_confirm", "item_id", "OK")
    }
}
