/*
 * Loads the used-coupon list for the screen and publishes it through LiveData. reloadCoupons runs
 * on the main dispatcher: it sets loading, asks the repository to update coupon state with the
 * BULK filter, fetches the states and maps them to UI models. The empty flag and an error event
 * are published alongside the items. Its coroutines belong to a SupervisorJob that is cancelled in
 * onCleared.
 */
package jp.co.lorrovia.presentation.scenes.coupon.used

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coupon3.CouponRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * お試しクーポン使用済み一覧画面のViewModel
 */
@HiltViewModel
class TrialCouponUsedListViewModel @Inject constructor(
    private val couponModel: CouponRepository
) : ViewModel(), CoroutineScope {

    /**
     * With a supervisor job, a failed launch does not cancel the scope, so later reloads can still
     * start.
     */
    private val job = SupervisorJob()

    val errorEvent: MutableLiveData<Event2<Exception>> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val empty: MutableLiveData<Boolean> = MutableLiveData(false)
    val items: MutableLiveData<List<CouponUsedUiModel>> = MutableLiveData()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun reloadCoupons(reload: Boolean) {
        launch {
            try {
                // Set before any work; finally clears it after success or failure.
                loading.value = true

                couponModel.updateCouponState(reload, CouponStateItem.CouponFilter.BULK)
                val resultList = couponModel.fetchCouponStates()
                // Set before items, so an empty result gives empty = true and an empty items list.
                empty.value = resultList.isEmpty()
                items.value = resultList.map {
                    CouponUsedUiModel(it)
                }
            } catch (e: Exception) {
                // On failure, items keeps its last value while empty is forced to true, and the
                // exception goes to the fragment wrapped in Event2.
                empty.value = true
                errorEvent.value = Event2(e)
            } finally {
                loading.value = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any load still running so it cannot write to LiveData after the view model is
        // cleared.
        job.cancel()
    }
}
