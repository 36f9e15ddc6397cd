/*
 * Fetches one trade's receipt and posts it as an Event2 to receipt; fetch errors propagate to the
 * caller.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.orderhistory

import jp.co.lorrovia.utils.Event2

internal suspend fun loadItemDetail(
    viewModel: SelfPayOrderHistoryViewModel,
    tradeId: Long
) {
    viewModel.receipt.value = Event2(viewModel.model.fetchReceipt(tradeId))
}
