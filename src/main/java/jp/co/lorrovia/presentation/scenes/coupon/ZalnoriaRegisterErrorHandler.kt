/*
 * Shows a message dialog for a failed card registration, formatting the error string with the
 * fragment's point card name and the received detail text.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.android.R

/** おサイフケータイ対応カード登録エラー時にメッセージを表示する */
internal class ZalnoriaRegisterErrorHandler(private val fragment: CouponFragment) : (String) -> Unit {

    override fun invoke(value: String) {
        fragment.showMessageDialog(message = fragment.getString(R.string.zalnoria_register_error, fragment.pointCardName, value))
    }
}
