/*
 * Runs coupon repository calls as coroutines on the main dispatcher under a job that the view
 * model owns. Only the availability check publishes anything, as a one-shot event through result.
 * onCleared cancels the job, so coroutines launched afterwards are cancelled before they run.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coupon3.CouponRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class ReducedTaxRateViewModel @Inject constructor(
    internal val couponModel: CouponRepository
) : ViewModel(), CoroutineScope {
    private val scope = Job()
    private val resultLiveData = MutableLiveData<Event2<Unit>>()
    val result: LiveData<Event2<Unit>> get() = resultLiveData

    /**
     * クーポンが利用可能な場合にイベントを発行
     */
    fun checkReducedTaxRate() {
        // When the coupon is unavailable, no event is sent, so observers only learn of the
        // positive case.
        launch {
            if (couponModel.isCouponAvailable()) {
                resultLiveData.triggerEvent()
            }
        }
    }

    /**
     * Calls markCouponsViewed on the repository and publishes no result.
     */
    fun refreshCoupons() {
        launch {
            couponModel.markCouponsViewed()
        }
    }

    fun reloadData() {
        launch {
            couponModel.refreshCoupons()
        }
    }

    /**
     * Drops the work still pending, as the app-finish dialog asks before the activity finishes.
     */
    fun reset() {
        // cancelChildren leaves the job active, unlike cancel in onCleared, so later calls can
        // still launch work.
        scope.cancelChildren()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
