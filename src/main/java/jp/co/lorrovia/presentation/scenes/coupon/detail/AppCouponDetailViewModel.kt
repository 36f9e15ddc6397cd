/*
 * Merges a coupon, its barcode status, the My Box entry found for it and the member status into
 * one AppCouponDetailUiModel for the detail screen. combinedLiveData rebuilds that model whenever
 * any of these sources changes, once a coupon is set. One-shot Event2 LiveData carry the remind,
 * error, dismiss and maintenance signals to the view. Coroutines run on the main dispatcher under
 * a SupervisorJob that onCleared cancels, so work launched by checkRemind or
 * queryCashbacksUnavailableCardItem stops with the view model.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import jp.co.lorrovia.utils.Transformations
import androidx.lifecycle.ViewModel
import app.coupon.source.NonPointCouponDataSource
import app.consent.ConsentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.domain.scenes.coupon.entity.MaintenanceInfo
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.isValidNow
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import jp.co.lorrovia.postError
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.mybox.repository.MyBoxRepository
import app.auth.MemberCardView

/**
 * アプリ限定クーポン詳細画面のViewModel。
 */
@HiltViewModel
class AppCouponDetailViewModel
@Inject
constructor(
    internal val appCouponDetailModel: NonPointCouponDataSource,
    internal val userDataModel: MemberCardView,
    internal val myBoxModel: MyBoxRepository,
    internal val couponRemindModel: ConsentRepository
) : ViewModel(), CoroutineScope {

    // A SupervisorJob keeps one failed coroutine from cancelling the others launched in this
    // scope.
    private val job = SupervisorJob()

    // Launched work runs on the main thread, so it may set LiveData values directly.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    internal val _couponLiveData: MutableLiveData<NonPointMemberCouponItem> = MutableLiveData()

    /**
     * クーポン(非ポイント会員用)
     */
    val couponLiveData: LiveData<NonPointMemberCouponItem>
        get() = _couponLiveData

    internal val _couponStatusLiveData: MutableLiveData<CouponBarcode> = MutableLiveData()

    val couponStatusLiveData: LiveData<CouponBarcode>
        get() = _couponStatusLiveData

    // Starts as true, so observers see a loading state until something sets it to false.
    internal val _loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    /**
     * マイボックス登録済かのフラグ用
     */
    private val myBoxItemLiveData: LiveData<MyBoxItem?> = Transformations.switchMap(_couponLiveData) { coupon ->
        Transformations.map(appCouponDetailModel.observeMyBoxItems(coupon)) { it.firstOrNull() }
    }

    /**
     * クーポン情報をUIへ反映させるまとめたLiveData
     */
    val combinedLiveData: MediatorLiveData<AppCouponDetailUiModel> = MediatorLiveData<AppCouponDetailUiModel>().apply {
        // Runs for every new coupon even when no barcode status exists yet, in which case it
        // passes a null status.
        addSource(_couponLiveData) { item ->
            val isRegistered = userDataModel.isVerified
            // This reads the last value of the switchMap'd My Box observation, which may still
            // belong to the previous coupon right after a coupon change. The myBoxItemLiveData
            // source below rebuilds the model once the new observation emits.
            val isRegisteredMyBox = myBoxItemLiveData.value != null
            value = AppCouponDetailUiModel(item, isRegistered, couponStatusLiveData.value, isRegisteredMyBox)
        }
        // This source and the two after it wait until a coupon exists, so no model is built
        // without one.
        addSource(_couponStatusLiveData) { status ->
            couponLiveData.value?.let { item ->
                val isRegistered = userDataModel.isVerified
                val isRegisteredMyBox = myBoxItemLiveData.value != null
                value = AppCouponDetailUiModel(item, isRegistered, status, isRegisteredMyBox)
            }
        }
        addSource(myBoxItemLiveData) {
            couponLiveData.value?.let { item ->
                val isRegistered = userDataModel.isVerified
                // Only presence matters here: firstOrNull in the switchMap gives null when the
                // coupon has no My Box item.
                val isRegisteredMyBox = it != null
                value = AppCouponDetailUiModel(item, isRegistered, couponStatusLiveData.value, isRegisteredMyBox)
            }
        }
        addSource(userDataModel.statusFlow) { userData ->
            couponLiveData.value?.let { item ->
                val isRegistered = userData.isSubscribed
                val isRegisteredMyBox = myBoxItemLiveData.value != null
                value = AppCouponDetailUiModel(item, isRegistered, couponStatusLiveData.value, isRegisteredMyBox)
            }
        }
    }

    private val _showRemindEvent = MutableLiveData<Event2<Unit>>()

    val showRemind: MutableLiveData<Event2<Unit>>
        get() = _showRemindEvent

    private val _showDetailEvent = MutableLiveData<Event2<Unit>>()

    val showDetail: MutableLiveData<Event2<Unit>>
        get() = _showDetailEvent

    private val _showSelectEvent = MutableLiveData<Event2<Unit>>()

    val showSelect: MutableLiveData<Event2<Unit>>
        get() = _showSelectEvent

    private val _showErrorEvent = MutableLiveData<Event2<Unit>>()

    val showError: MutableLiveData<Event2<Unit>>
        get() = _showErrorEvent

    private val _dismissEvent = MutableLiveData<Event2<Unit>>()

    val dismiss: MutableLiveData<Event2<Unit>>
        get() = _dismissEvent

    private val _maintenanceInfoEvent = MutableLiveData<Event2<MaintenanceInfo>>()

    val maintenanceInfo: MutableLiveData<Event2<MaintenanceInfo>>
        get() = _maintenanceInfoEvent

    internal val _exceptionEvent = MutableLiveData<Event2<Unit>>()
    val exception: MutableLiveData<Event2<Unit>>
        get() = _exceptionEvent

    /**
     * 例外に対応。例外発生したらイベントを発生
     */
    val exceptionLiveData: MutableLiveData<Event2<Exception>> = MutableLiveData()

    /**
     * クーポンの状態に応じてイベントを発行し、必要に応じて利用処理を行う
     */
    fun checkRemind() {
        // The coupon is read once; a null coupon matches no branch, so nothing is emitted.
        val item = couponLiveData.value
        when {
            // A coupon that is valid now emits the remind and error events and does not call
            // useCoupon.
            item?.isValidNow() == true -> {
                _showRemindEvent.triggerEvent()
                _showErrorEvent.triggerEvent()
            }
            // In this branch the remind event fires at once, before the launched useCoupon
            // completes.
            item != null -> {
                _showRemindEvent.triggerEvent()
                launch {
                    try {
                        appCouponDetailModel.useCoupon(item)
                        // clearConsent runs only when useCoupon returned without throwing.
                        couponRemindModel.clearConsent()
                    } catch (e: Exception) {
                        // Any exception from either call goes to exceptionLiveData instead of
                        // failing the scope.
                        postError(e, exceptionLiveData)
                    }
                }
            }
        }
    }

    /** Once a barcode is shown, the My Box tutorial is offered until My Box has been read. */
    fun queryCashbacksUnavailableCardItem() {
        // Launched in this scope, so onCleared cancels it if it is still running.
        launch { ensureLoaded() }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops every coroutine launched here, since all of them run under this
        // job.
        job.cancel()
    }
}
