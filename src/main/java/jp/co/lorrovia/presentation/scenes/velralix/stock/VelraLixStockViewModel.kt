/*
 * Loads reservation stock for a store and turns it into list rows and a footer for the stock
 * screen. loadStocks runs in viewModelScope and checks that the point and order supply every
 * needed field. It then fetches rows from the basket DAO and calls updateItems, then updateFooter,
 * which write the items and footer LiveData. Any failure along the way is published through error
 * as an Event2, and the lists are not updated.
 */
package jp.co.lorrovia.presentation.scenes.velralix.stock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clickcollect.stock.VelraLixProductStock.StockDetail
import app.clickcollect.stock.VelraLixProductStockGroupByContinuousStockDetail
import velralix.VelraLixBasketDao
import clickcollect.VelraLixOrder
import clickcollect.PointHistoryItem
import com.xwray.groupie.Group
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.HideableTextUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateHolder
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.launch

@HiltViewModel
class VelraLixStockViewModel @Inject constructor(
    private val model: VelraLixBasketDao
) : ViewModel() {

    /**
     * Each value is assigned directly from the launched coroutine, which relies on viewModelScope
     * running on the main thread.
     */
    val error: MutableLiveData<Event2<Exception>> = MutableLiveData()
    val items: MutableLiveData<List<Group>> = MutableLiveData()
    val footer: MutableLiveData<List<Group>> = MutableLiveData()

    fun loadStocks(
        order: VelraLixOrder?,
        point: PointHistoryItem?
    ) {
        viewModelScope.launch {
            try {
                // A missing store name, end date, update time or quantity each raises the same
                // IllegalStateException, which is caught below and sent to error.
                val storeName = point?.storeName ?: throw IllegalStateException()
                val endDate = order?.endDate ?: throw IllegalStateException()
                val updatedAt = order?.updatedAt ?: throw IllegalStateException()
                val quantity = order?.quantity ?: throw IllegalStateException()
                // If the DAO returns null, orEmpty turns it into an empty list, so null and empty
                // both reach the check below.
                val response = model.loadReservations(
                    storeName,
                    endDate,
                    updatedAt,
                    quantity,
                ).orEmpty()
                // Treating an empty result as an error also guarantees that response.first() below
                // has a row.
                if (response.isEmpty()) throw IllegalStateException()
                // If a row has an Undefined stock state, updateItems throws before the footer is
                // set, and the error is published instead.
                updateItems(response)
                // The footer time is taken from the first row only.
                updateFooter(response.first())
            } catch (t: Throwable) {
                error.value = Event2(t as Exception)
            }
        }
    }

    private companion object {

        /**
         * Rows are grouped by receive date in first-seen order, because groupBy keeps insertion
         * order. They are then flattened into one list where the first row of each day drives date
         * and top-space visibility and the last row drives the bottom divider. For example, three
         * rows on one day give isFirstEntity true for index 0 and isLastEntity true for index 2,
         * since count - 1 is 2.
         */
        fun VelraLixStockViewModel.updateItems(
            detailList: List<VelraLixProductStockGroupByContinuousStockDetail>
        ) {
            items.value = detailList
                .groupBy { it.receiveDate.toLocalDate() }
                .mapValues { (_, dates) ->
                    val count = dates.size
                    dates.mapIndexed { index, entity ->
                        val isFirstEntity = index == 0
                        val isLastEntity = index == count - 1
                        VelraLixStockDateTimeUiModel(
                            date = HideableTextUiModel(
                                visibility = isFirstEntity.toVisibility(),
                                source = entity.receiveDate.format(DateHolder.DateTimeUtils.dateTimeFormatter("M/d(E)"))
                            ),
                            timeRange = TextUiModel(
                                R.string.click_and_collect_stock_date_time_range,
                                entity.startHour,
                                entity.endHour
                            ),
                            stockImgResId = when (entity.stockDetail) {
                                StockDetail.Many -> R.drawable.ic_common_round
                                StockDetail.Few -> R.drawable.ic_common_triangle
                                StockDetail.None -> R.drawable.ic_common_cross
                                // An Undefined stock state has no icon and aborts the build before
                                // items is assigned, so the previous list stays.
                                StockDetail.Undefined -> throw IllegalStateException()
                            },
                            spaceTopVisibility = isFirstEntity.toVisibility(),
                            dividerBottomVisibility = isLastEntity.toVisibility()
                        )
                    }.map(::VelraLixStockDateTimeBindableItem)
                }.values.flatten()
        }

        /**
         * If formatOrNull returns null for the update date, orEmpty leaves an empty time in the
         * footer text. The footer is set as a one-element list of groups.
         */
        fun VelraLixStockViewModel.updateFooter(
            entity: VelraLixProductStockGroupByContinuousStockDetail
        ) {
            footer.value = VelraLixStockFooterUiModel(
                updatedAt = TextUiModel(
                    R.string.click_and_collect_stock_footer_time,
                    DateHolder.DateTimeUtils.formatOrNull("H:mm", entity.updateDate).orEmpty()
                )
            ).let(::VelraLixStockFooterBindableItem).let(::listOf)
        }
    }
}
