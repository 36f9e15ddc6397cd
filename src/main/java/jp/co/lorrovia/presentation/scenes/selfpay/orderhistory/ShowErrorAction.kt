/*
 * Function object that passes an exception to handleError together with the order-history
 * fragment.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.orderhistory

import jp.co.lorrovia.presentation.scenes.handleError

internal class ShowErrorAction(
    private val fragment: SelfPayOrderHistoryFragment
) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        handleError(fragment, error)
    }
}
