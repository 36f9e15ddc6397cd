/*
 * Holds the main activity's UI state and one-shot events as MutableLiveData fields, most paired
 * with a read-only LiveData view for observers. The view model is its own coroutine scope on the
 * main dispatcher under a SupervisorJob. getTorteBex and getFlyerCoupon launch helper objects in
 * that scope and hand them this view model. onCleared cancels the job, which cancels every
 * coroutine still running in the scope, and the Hilt-injected repositories stay exposed as public
 * properties.
 */
package jp.co.lorrovia.presentation.scenes

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.coupon3.CouponRepository
import app.model2.NoticePriority
import app.session3.SessionListener
import topic.TopicRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository
import jp.co.lorrovia.utils.Event2

import java.time.OffsetDateTime

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject constructor(
        val couponModel: CouponRepository,
        val memberCardSettingModel: MembershipCardRepository,
        val firstTimeModel: SessionListener,
        val topicsModel: TopicRepository,
) : ViewModel(), CoroutineScope {

    /**
     * As a getter, this context is rebuilt on each access, so supervisorJob, declared below, is
     * already initialized by then. Under a SupervisorJob, one failed child coroutine does not
     * cancel its siblings or the scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob

    val supervisorJob = SupervisorJob()

    /**
     * Each LiveData twin is the same object upcast to the read-only type, so observers see every
     * value posted to the mutable field.
     */
    val uriEvents = MutableLiveData<Event2<Uri>>()
    val uriEventsLiveData: LiveData<Event2<Uri>> = uriEvents
    val unitEvents = MutableLiveData<Event2<Unit>>()
    val unitEventsLiveData: LiveData<Event2<Unit>> = unitEvents
    val refreshEvents = MutableLiveData<Event2<Unit>>()
    val refreshEventsLiveData: LiveData<Event2<Unit>> = refreshEvents
    val couponEvents = MutableLiveData<Event2<FlyerCouponItem>>()
    val couponEventsLiveData: LiveData<Event2<FlyerCouponItem>> = couponEvents
    val topicsStates = MutableLiveData<NoticePriority>()
    val topicsStatesLiveData: LiveData<NoticePriority> = topicsStates
    val loginEvents = MutableLiveData<Event2<Unit>>()
    val loginEventsLiveData: LiveData<Event2<Unit>> = loginEvents
    val sessionEvents = MutableLiveData<Event2<Unit>>()
    val sessionEventsLiveData: LiveData<Event2<Unit>> = sessionEvents
    val errorEvents = MutableLiveData<Event2<Unit>>()
    val errorEventsLiveData: LiveData<Event2<Unit>> = errorEvents
    val networkEvents = MutableLiveData<Event2<Unit>>()
    val networkEventsLiveData: LiveData<Event2<Unit>> = networkEvents
    val dialogEvents = MutableLiveData<Event2<Unit>>()
    val dialogEventsLiveData: LiveData<Event2<Unit>> = dialogEvents
    /**
     * Fired when a login started from a screen (for example the home point card selection)
     * completed for an existing member.
     */
    val loginCompleteEvent = MutableLiveData<Event2<Unit>>()
    val loginCompleteEventLiveData: LiveData<Event2<Unit>> = loginCompleteEvent
    /**
     * Starts as false, so an observer receives a not-loading state as soon as it subscribes.
     */
    val loadingStates = MutableLiveData<Boolean>(false)
    val loadingStatesLiveData: LiveData<Boolean> = loadingStates
    val messageEvents = MutableLiveData<Event2<String>>()
    val messageEventsLiveData: LiveData<Event2<String>> = messageEvents
    val exceptionEvents = MutableLiveData<Event2<Exception>>()
    val exceptionEventsLiveData: LiveData<Event2<Exception>> = exceptionEvents
    val flagState = MutableLiveData<Boolean>()
    val torteBexEvents = MutableLiveData<Event2<TorteBex>>()
    val torteBexEventsLiveData: LiveData<Event2<TorteBex>> = torteBexEvents

    /**
     * Loads the point card management token; the result arrives on torteBexEvents.
     */
    fun getTorteBex() {
        // Each call starts a new coroutine, and the helper object is invoked as a function.
        launch { LoadTorteBexCoroutine(this@MainActivityViewModel)() }
    }

    /**
     * Looks up a flyer coupon; the result arrives on couponEvents or messageEvents.
     */
    fun getFlyerCoupon(campaignId: String) {
        // Calls are not deduplicated, so two quick calls run two separate lookups.
        launch { FlyerCouponLookup(this@MainActivityViewModel, campaignId).lookup() }
    }

    /**
     * The topics tab badge shows while a topics check is due.
     */
    fun isCouponBadgeVisibility(): Boolean = topicsModel.isCheckNeeded(OffsetDateTime.now())

    override fun onCleared() {
        super.onCleared()
        // Cancels coroutines still running in this scope, and each stops at its next suspension
        // point.
        supervisorJob.cancel(null)
    }
}
