/*
 * Fetches the basket items for one receive date from stockModel and turns them into an
 * out-of-stock dialog event on the view model. A failing fetch is posted to errorEvent instead. On
 * success cartItems is replaced first, then the date is formatted and outOfStockEvent is set.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import app.clickcollect.stock.VelraLixCartStockGroupByReceiveDate
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.velralix.cart.outofstock.VelraLixCartOutOfStockUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateHolder
import jp.co.lorrovia.utils.Event

/**
 * Loads the basket items for the receive date and posts an out-of-stock event, or the error on failure.
 *
 * @receiver VelraLixCartViewModel
 * @param params [VelraLixCartStockGroupByReceiveDate]
 */
internal suspend fun VelraLixCartViewModel.loadOutOfStockDate(
    params: VelraLixCartStockGroupByReceiveDate
) {
    val date = params.receiveDate

    runCatching { stockModel.getBasketItemsFrom(date) }
        .onFailure { errorEvent.value = Event(it as Exception) }
        .onSuccess { items ->
            cartItems = items.orEmpty()
            // This runs outside runCatching, so a date that cannot be formatted throws to the
            // caller after cartItems has already been replaced.
            val formattedDate = DateHolder.DateTimeUtils.formatOrNull("yyyy/M/d(E)", date) ?: throw IllegalStateException()
            outOfStockEvent.value = Event(
                VelraLixCartOutOfStockUiModel(
                    title = TextUiModel(formattedDate),
                    notice = TextUiModel(R.string.click_and_collect_cart_out_of_stock_date_notice),
                    productNames = TextUiModel(VelraLixCartOutOfStockUiModel.format(items.orEmpty()))
                )
            )
        }
}
