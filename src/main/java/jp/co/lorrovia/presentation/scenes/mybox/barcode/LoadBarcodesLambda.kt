/*
 * Loads barcode rows for the checked items. It fetches the my-box items and stops with retryEvent
 * if any of them is past expiry. Otherwise it builds event-coupon, campaign-coupon and my-box
 * rows, stores them and refreshes the view-model state. A failure while building clears both lists
 * and may publish a coupon message error. isLoading is reset in finally on every path.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import app.error.ErrorBodyException
import jp.co.lorrovia.data.scenes.coupon.api.CouponMessageResponse
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.presentation.scenes.coupon.detail.CouponDateStatus
import jp.co.lorrovia.presentation.scenes.mybox.top.CheckableItem
import java.util.Date
import kotlinx.coroutines.CoroutineScope

internal class LoadBarcodesLambda(checkedItems: List<CheckableItem<*>>, viewModel: BatchDisplayBarcodeViewModel) : suspend (CoroutineScope) -> Unit {

    private val checkedItems: List<CheckableItem<*>> = checkedItems
    private val viewModel: BatchDisplayBarcodeViewModel = viewModel

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            // マイボックスのアイテム
            val myBoxItems = checkedItems.mapNotNull { it as? CheckableItem.CheckableMyBoxItem }.map { it.item }
            // fetchItems is outside runCatching, so an exception here skips both onSuccess and
            // onFailure and propagates after finally runs. Its result drives both the expiry check
            // and the my-box rows at the end.
            val removeItems = viewModel.myBoxModel.fetchItems(myBoxItems)
            val hasRemainingExpired = removeItems.any {
                val now = Date()
                // The main coupon's date wins, and the sub coupon is used only when the main item
                // or its date is null.
                val endDate = (it.mainCouponItem?.expirationDate() ?: it.subCouponItem?.expirationDate())
                // An item with no date never counts as expired. An end date of yesterday is before
                // now and sends the flow to retryEvent.
                endDate != null && endDate.before(now)
            }
            if (hasRemainingExpired) {
                // バーコード使用期限切れ
                triggerEvent(viewModel.retryEvent)
                return
            }

            // Only exceptions thrown while building the three row lists reach onFailure.
            runCatching {
                // 自動バーコード(イベントクーポン)を画面表示に使うリスト
                val eventList: List<BarcodeListItem<*>> = checkedItems.mapNotNull { item ->
                    (item as? CheckableItem.CheckableBelraRix)?.item
                }.map { item ->
                    val state = item.state
                    // A missing barcode or barcode number becomes an empty string, so every event
                    // coupon yields a row.
                    val barcode = CouponBarcode(state.barcode ?: "", state.barcodeNumber ?: "", false)
                    val belraRix = item.coupon
                    // A null displayEndAt stays null and is handed to CouponDateStatus.Display as
                    // is.
                    val endDate = belraRix.displayEndAt?.toInstant()?.let { Date.from(it) }
                    val displayCoupon = MyBoxBarcodeUiModel(
                        belraRix.couponName ?: "",
                        CouponDateStatus.Display(endDate).date,
                        barcode,
                        null
                    )
                    BelraRixBarcodeBindableItem(
                        data = item,
                        uiState = displayCoupon,
                        barcode = barcode
                    )
                }

                // キャンペーンクーポンを画面表示に使うリスト
                val campaignList: List<BarcodeListItem<*>> = checkedItems.mapNotNull { item ->
                    (item as? CheckableItem.CheckableCampaignCoupon)?.item
                }.mapNotNull { item ->
                    // バーコードがないやつを避ける
                    val campaignBarcode = item.barcode
                    // Unlike event coupons, a campaign coupon without barcode data is dropped by
                    // mapNotNull.
                    if (campaignBarcode == null) {
                        null
                    } else {
                        val barcode = CouponBarcode(campaignBarcode.barcode, campaignBarcode.barcodeNumber, false)
                        val endDate = item.useEndDate?.toInstant()?.let { Date.from(it) }
                        val displayCoupon = MyBoxBarcodeUiModel(
                            item.name ?: "",
                            CouponDateStatus.Display(endDate).date,
                            barcode,
                            null
                        )
                        CampaignCouponBarcodeBindableItem(
                            data = item,
                            uiState = displayCoupon,
                            barcode = barcode
                        )
                    }
                }

                // Rows are ordered with event coupons first, then campaign coupons, then my-box
                // items.
                eventList + campaignList + viewModel.createMyBoxBarcodeItems(removeItems)
            }.onSuccess { barcodeItems ->
                // リスト表示分を保存。
                viewModel.barcodeItems.value = (barcodeItems)

                // The list is stored before createBarcodeList, the flag updates and
                // updateSelectedCode run.
                viewModel.createBarcodeList()
                // 読み込み完了時処理
                viewModel.calbeZaFlag.setValue(viewModel.calbeZaModel.isLoggedIn)
                viewModel.easyPayState.setValue(viewModel.easyPayModel.paymentType)
                viewModel.updateSelectedCode()
                viewModel.couponError.setValue(null)
            }.onFailure { e ->
                viewModel.barcodeItems.value = emptyList() // 初期化
                viewModel.barcodeList.value = (emptyList()) //初期化
                // couponError is set only for an ErrorBodyException whose body is a
                // CouponMessageResponse yielding MessageStatus. Any other failure leaves
                // couponError unchanged.
                if (e is ErrorBodyException) {
                    val errorBody = e.errorBody
                    if (errorBody is CouponMessageResponse) {
                        val result = errorBody.toResult()
                        if (result is CouponMessageResponse.MessageStatusResult.MessageStatus) {
                            viewModel.couponError.setValue(result)
                        }
                    }
                }
            }
        } finally {
            // Also runs after the expiry early return and when fetchItems throws.
            viewModel.isLoading.value = false
        }
    }
}
