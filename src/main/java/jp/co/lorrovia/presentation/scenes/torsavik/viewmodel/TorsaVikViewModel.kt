/*
 * Loads a coupon list and a single lottery result from CouponSource on coroutines that run on the
 * main dispatcher, and exposes progress, data and errors as LiveData. The lottery result is
 * written into the SavedStateHandle, so it comes back with saved state. Two mediators watch that
 * saved-state LiveData and raise events, one when the result reports finished and the other when
 * it reports won. All coroutines share one Job, which onCleared cancels.
 */
package jp.co.lorrovia.presentation.scenes.torsavik.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import coupon.source.CouponSource
import app.lottery.LotteryState
import app.lottery.TimedValue
import javax.inject.Inject
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import review.RequestReviewModel

@HiltViewModel
class TorsaVikViewModel @Inject constructor(
    private val model: CouponSource,
    internal val requestReviewModel: RequestReviewModel,
    private val state: SavedStateHandle
) : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine launched here, so cancelling it in onCleared also cancels any
     * fetch still running.
     */
    private val job = Job()
    val loading = MutableLiveData<Boolean>()
    /**
     * Backed by saved state, so the assignment to state[BUNDLE_LOTTERY_RESULT] in
     * loadLotteryResult is what updates this LiveData and both mediators.
     */
    val lotteryResult = state.getLiveData<LotteryState>(BUNDLE_LOTTERY_RESULT)
    val error = MutableLiveData<Event2<Exception>>()
    val results = MutableLiveData<List<TimedValue>>()
    val processing = MutableLiveData<Boolean>()
    /**
     * Fires whenever the lottery result reports isFinished, whether or not it was won.
     */
    val winEvent: LiveData<Event2<Unit>> = MediatorLiveData<Event2<Unit>>().apply {
        addSource(lotteryResult, Observer(WinNotifier(this)))
    }
    /**
     * Fires only when the lottery result reports isWon.
     */
    val claimEvent: LiveData<Event2<Unit>> = MediatorLiveData<Event2<Unit>>().apply {
        addSource(lotteryResult, Observer(ClaimNotifier(this)))
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun loadResultList() {
        loading.value = true
        launch {
            try {
                model.fetchCouponList().also {
                    loading.value = false
                    results.value = it
                }
            } catch (e: Exception) {
                loading.value = false
                // The cast lets the typed error LiveData be passed to postError, which takes
                // Event2<Any>.
                @Suppress("UNCHECKED_CAST")
                PushModuleHelper.postError(e, error as MutableLiveData<Event2<Any>>)
            }
        }
    }

    fun loadLotteryResult() {
        // processing is set here and cleared only by a won result or a failure.
        processing.value = true
        loading.value = true
        launch {
            try {
                model.fetchCoupon().also {
                    loading.value = false
                    // A null or not-won result leaves processing true.
                    if (it?.isWon() == true) {
                        processing.value = false
                    }
                    state[BUNDLE_LOTTERY_RESULT] = it
                }
            } catch (e: Exception) {
                processing.value = false
                loading.value = false
                @Suppress("UNCHECKED_CAST")
                PushModuleHelper.postError(e, error as MutableLiveData<Event2<Any>>)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    private class ClaimNotifier(
        private val liveData: MediatorLiveData<Event2<Unit>>
    ) : (LotteryState?) -> Unit {

        override fun invoke(lotteryState: LotteryState?) {
            // Null states never raise an event.
            if (lotteryState?.isWon() == true) {
                liveData.value = Event2(Unit)
            }
        }
    }

    private class WinNotifier(
        private val liveData: MediatorLiveData<Event2<Unit>>
    ) : (LotteryState?) -> Unit {

        override fun invoke(lotteryState: LotteryState?) {
            if (lotteryState?.isFinished() == true) {
                liveData.value = Event2(Unit)
            }
        }
    }

    companion object {
        // Key under which the lottery result is kept in the saved state
        const val BUNDLE_LOTTERY_RESULT = "BUNDLE_LOTTERY_RESULT"
        const val DEFAULT_STATE = 0
    }
}
