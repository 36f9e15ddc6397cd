/*
 * Fills the screen_view parameters for the trial coupon completion dialog: a fixed screen name and
 * the coupon title, or an empty string when either is null.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem

/**
 * 体験クーポン使用完了ダイアログ 画面表示アナリティクス処理
 */
internal class TrialCouponScreenViewLambda(
    private val item: TrialCouponItem?
) : (ParametersBuilder) -> Unit {

    override fun invoke(parameters: ParametersBuilder) {
        parameters.param("screen_name", VALUE_CONTENT_TYPE)
        parameters.param("coupon_name", item?.title ?: "")
    }

    /**
     * Although declared after invoke, it is set during construction, so it is ready before any
     * call.
     */
    private val VALUE_CONTENT_TYPE: String = "coupon_dialog_otameshi_bcd_complete"
}
