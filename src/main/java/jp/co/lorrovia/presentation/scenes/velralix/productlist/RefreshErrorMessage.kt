/*
 * On a refresh error, shows a dialog with the refresh error message string. The exception's
 * details are not used in the text.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.showDialog

/**
 * 通信エラー時メッセージ表示
 *
 * @param e 通信結果により受け取ったエラー情報
 */
internal class RefreshErrorMessage(val fragment: VelraLixProductsFragment) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        with(fragment) {
            showDialog(getString(R.string.click_and_collect_products_refresh_error_message))
        }
    }
}
