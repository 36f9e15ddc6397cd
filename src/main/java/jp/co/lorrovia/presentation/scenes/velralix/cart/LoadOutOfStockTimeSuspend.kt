/*
 * Works like the date loader, but fetches the basket items for a receive date and hour, and builds
 * the dialog title from a string resource filled with the formatted date and the hour.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import app.clickcollect.stock.VelraLixCartStock
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.velralix.cart.outofstock.VelraLixCartOutOfStockUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateHolder
import jp.co.lorrovia.utils.Event

/**
 * Loads the basket items for the receive date and hour and posts an out-of-stock event, or the error on failure.
 *
 * @receiver VelraLixCartViewModel
 * @param params [VelraLixCartStock]
 */
internal suspend fun VelraLixCartViewModel.loadOutOfStockTime(
    params: VelraLixCartStock
) {
    val date = params.receiveDate
    val time = params.hour

    // Only the fetch is guarded, so its failures go to errorEvent. A null item list counts as
    // empty for both cartItems and the product names.
    runCatching { stockModel.getBasketItemsPage(date, time) }
        .onFailure { errorEvent.value = Event(it as Exception) }
        .onSuccess { items ->
            cartItems = items.orEmpty()
            // If the date cannot be formatted, this throws out of onSuccess and past runCatching,
            // after cartItems has already been updated.
            val formattedDate = DateHolder.DateTimeUtils.formatOrNull("yyyy/M/d(E)", date) ?: throw IllegalStateException()
            outOfStockEvent.value = Event(
                VelraLixCartOutOfStockUiModel(
                    title = TextUiModel(
                        R.string.click_and_collect_cart_out_of_stock_time_title,
                        formattedDate,
                        time
                    ),
                    notice = TextUiModel(R.string.click_and_collect_cart_out_of_stock_time_notice),
                    productNames = TextUiModel(VelraLixCartOutOfStockUiModel.format(items.orEmpty()))
                )
            )
        }
}
