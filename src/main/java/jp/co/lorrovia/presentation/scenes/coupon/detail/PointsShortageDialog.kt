/*
 * Fills a dialog builder with the points-shortage message and a single OK button that has no click
 * listener.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R

/**
 * ポイント不足ダイアログ
 */
object PointsShortageDialog : (LdiDialogBuilder) -> Unit {

    override fun invoke(builder: LdiDialogBuilder) {
        with(builder) {
            setMessage(R.string.coupon_points_short)
            setPositiveButton(R.string.dialog_btn_ok, null)
        }
    }
}
