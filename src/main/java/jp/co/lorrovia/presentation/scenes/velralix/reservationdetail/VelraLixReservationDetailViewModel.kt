/*
 * Loads and exposes the state for one reservation detail screen. selectHistory runs in
 * viewModelScope and turns on the loading flag first. If any entry is alcohol and a holder name
 * exists, it fetches the seller sign. It then fetches the barcode, publishes the chosen history
 * and turns the loading flag off. The four inputs reach mergedState, and three of them reach
 * isCancelable, through ReservationDetailObserver instances. A failed sign fetch is reported
 * through a one-shot Event2, while a failed barcode fetch only sets hasFetchError.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import jp.co.lorrovia.utils.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alcohol.api.AlcoholSellerAdminSource
import app.task.CartSyncUseCase
import clickcollect.VelraLixBarcode
import clickcollect.ItemCategory
import clickcollect.PointCardInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.velralix.alcoholsales.entity.AlcoholSellerAdminSign
import jp.co.lorrovia.presentation.view.FilteredLiveData
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.launch

@HiltViewModel
internal class VelraLixReservationDetailViewModel @Inject constructor(
    internal val reserveModel: CartSyncUseCase,
    private val alcoholSellerModel: AlcoholSellerAdminSource
) : ViewModel() {

    /**
     * エラー処理用データセット
     */
    val errorEvent = MutableLiveData<Event2<Exception>>()

    /**
     * 選択した履歴データ
     */
    val reservationHistory = MutableLiveData<PointCardInfo>()

    /**
     * 選択した履歴の予約詳細データ
     */
    val reserveDetail = MutableLiveData<VelraLixBarcode?>()

    /**
     * 酒類事業者数字記号情報データ
     */
    val alcoholSellerSign = MutableLiveData<AlcoholSellerAdminSign?>()

    /**
     * 予約詳細の取得に失敗したかどうか
     */
    val hasFetchError = MutableLiveData<Boolean>()

    /**
     * 履歴詳細表示に必要な情報データまとめ
     */
    val mergedState = MediatorLiveData<PointCardInfo?>().also {
        // One observer instance is registered for all four sources, so a change in any of them
        // reaches the same callback. Its third argument is 0 here and 1 for isCancelable.
        val observer = ReservationDetailObserver(
            this,
            it,
            0
        )
        it.addSource(reservationHistory, observer)
        it.addSource(reserveDetail, observer)
        it.addSource(alcoholSellerSign, observer)
        it.addSource(hasFetchError, observer)
    }

    val isInLoading = MutableLiveData(false)

    /**
     * A true loading flag gives VISIBLE and false gives GONE, so the indicator starts hidden.
     */
    val loadingVisibility: LiveData<Int> = Transformations.map(isInLoading) { isInLoading ->
        if (isInLoading) View.VISIBLE else View.GONE
    }

    /**
     * 画面クローズイベント
     */
    internal val closeEventSource = MutableLiveData<Event2<Unit>>()

    /** 画面クローズイベント */
    val closeEvent: LiveData<Event2<Unit>> = closeEventSource

    /**
     * 返金情報表示イベント
     */
    internal val refundInfoEventSource = MutableLiveData<Event2<VelraLixReservationDetailRefundInfo>>()

    /** 返金情報表示イベント */
    val refundInfoEvent: LiveData<Event2<VelraLixReservationDetailRefundInfo>> = refundInfoEventSource

    private val actionSource = FilteredLiveData<Unit>()

    val action = actionSource

    val isCancelable = MediatorLiveData<Boolean>().also {
        val observer = ReservationDetailObserver(
            this,
            it,
            1
        )
        it.addSource(reservationHistory, observer)
        it.addSource(reserveDetail, observer)
        it.addSource(hasFetchError, observer)

        it.value = false
    }

    /**
     * 履歴選択時リクエスト
     */
    fun selectHistory(item: PointCardInfo) {
        viewModelScope.launch {
            isInLoading.value = true
            // A null entries list counts as no alcohol. A null element gives a null state, so it
            // never matches Alcohol.
            val hasSaleAlc = item.entries?.any { it?.getState() == ItemCategory.Alcohol } ?: false

            if (hasSaleAlc) {
                // With no holder name the sign fetch is skipped, and alcoholSellerSign keeps its
                // earlier value.
                item.holderName?.let { name ->
                    runCatching {
                        alcoholSellerModel.fetchSellerAdminSign(name)
                    }.onSuccess {
                        alcoholSellerSign.value = it
                    }.onFailure {
                        errorEvent.value = Event2((it as? Exception) ?: Exception(it))
                    }
                }
            }

            // A failed sign fetch does not stop this load. reserveDetail and hasFetchError are
            // therefore updated before reservationHistory changes.
            loadReserveDetail(item)
            reservationHistory.value = item
            // Both fetches run inside runCatching, so their failures do not skip this reset.
            isInLoading.value = false
        }
    }

    /**
     * 履歴詳細表示に必要な情報を取得
     */
    internal suspend fun loadReserveDetail(item: PointCardInfo) {
        // On failure reserveDetail keeps its earlier value and only hasFetchError changes. Success
        // resets the flag to false.
        runCatching {
            // A null total is sent as 0L instead of skipping the request.
            reserveModel.fetchBarcode(item.total ?: 0L)
        }.onSuccess { reserveDetail.value = it; hasFetchError.value = false }
            .onFailure { hasFetchError.value = true }
    }
}
