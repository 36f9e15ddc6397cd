package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import jp.co.lorrovia.utils.Transformations
import androidx.lifecycle.ViewModel
import app.consent.ConsentRepository
import app.coupon3.CouponRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import jp.co.lorrovia.postError
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.coupon.source.SpecialCouponDataSource
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class SpecialCouponDetailViewModel @Inject constructor(
    private val couponModel: CouponRepository,
    internal val specialCouponDetailModel: SpecialCouponDataSource,
    internal val couponRemindModel: ConsentRepository
) : ViewModel(), CoroutineScope {

    private val _parentJob: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + _parentJob

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job stops any removeCoupon or clearConsent call still running once
        // the ViewModel is cleared.
        _parentJob.cancel()
    }

    private val _coupon: MutableLiveData<SpecialCouponItem> = MutableLiveData()
    private val _couponState: MutableLiveData<CouponStateItem> = MutableLiveData()
    private val _couponStateList = couponModel.observeCouponStates()

    /** The coupon shown; the screen sets it from its intent. */
    val coupon: MutableLiveData<SpecialCouponItem>
        get() = _coupon

    /** The coupon's state passed in with the coupon, or the one returned by couponIssue. */
    val couponState: MutableLiveData<CouponStateItem>
        get() = _couponState

    val couponDetail = MediatorLiveData<CouponBarcode>().apply {
        // Non-usable or null states are ignored, so the barcode keeps its last usable value.
        addSource(_couponState) { couponState ->
            if (couponState != null && couponState.isGiftUsable) {
                value = CouponBarcode(couponState)
            }
        }
    }
    /**
     * Each new coupon swaps in a fresh MyBox source and drops the previous one.
     */
    val myBoxItem: LiveData<MyBoxItem?> = Transformations.switchMap(_coupon) { coupon ->
        Transformations.map(specialCouponDetailModel.observeMyBoxItems(coupon)) { it.firstOrNull() }
    }

    // One observer shared by every source
    val screenState = MediatorLiveData<Unit>().apply {
        // Emits Unit on any source change so observers re-read all state.
        val observer = Observer<Any?> { value = Unit }
        addSource(_coupon, observer)
        addSource(couponDetail, observer)
        addSource(myBoxItem, observer)
        addSource(_couponStateList, observer)
    }

    private val _confirmUse = MutableLiveData<Event2<Unit>>()
    val confirmUse: LiveData<Event2<Unit>> = _confirmUse

    private val _alreadyUsed = MutableLiveData<Event2<Unit>>()
    val alreadyUsed: LiveData<Event2<Unit>> = _alreadyUsed

    private val _reminder = MutableLiveData<Event2<Unit>>()
    val reminder: LiveData<Event2<Unit>> = _reminder

    private val _couponSelect = MutableLiveData<Event2<SpecialCouponItem>>()
    val couponSelect: LiveData<Event2<SpecialCouponItem>> = _couponSelect

    private val _issueSelect = MutableLiveData<Event2<SpecialCouponItem>>()
    /** The issue card was tapped: the screen asks to confirm the issue. */
    val issueSelect: LiveData<Event2<SpecialCouponItem>> = _issueSelect

    internal val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState

    val error = MutableLiveData<Event2<Exception>>()
    val errorEvent: MutableLiveData<Event2<Exception>>
        get() = error

    /**
     * The detail screen state from the current values: the coupon, its state, all coupon states,
     * the issued barcode and whether it is saved in My Box. Null until a coupon is set.
     */
    fun screenUiModel(): SpecialCouponDetailUiModel? = _coupon.value?.let { coupon ->
        SpecialCouponDetailUiModel(
            coupon,
            myBoxItem.value != null,
            _couponState.value,
            _couponStateList.value.orEmpty(),
            couponDetail.value,
        )
    }

    /**
     * Issues the coupon: the issued state is fetched and set, which brings up its barcode, and
     * couponSelect fires so the coupon list is refreshed. Failures go to error. Loading shows
     * while the request runs.
     */
    suspend fun couponIssue(item: SpecialCouponItem) {
        _loadingState.value = true
        try {
            _couponState.value = specialCouponDetailModel.getCouponState(item)
            _couponSelect.value = Event2(item)
        } catch (e: Exception) {
            postError(e, error)
        } finally {
            _loadingState.value = false
        }
    }

    /**
     * 使用する
     */
    fun onUseCouponClick() {
        val coupon = _coupon.value
        // Null state counts as not usable, so use proceeds only when the state isn't gift-usable
        // and no MyBox item is loaded; anything else reports already used.
        if (_couponState.value?.isGiftUsable != true && myBoxItem.value == null) {
            // 未取出・未使用
            coupon?.let {
                // The confirm event fires before removal starts and fires even if removal later
                // fails.
                _confirmUse.triggerEvent()
                launch {
                    try {
                        specialCouponDetailModel.removeCoupon(it)
                        // Consent is cleared only after removeCoupon returns without throwing.
                        couponRemindModel.clearConsent()
                    } catch (e: Exception) {
                        postError(e, error)
                    }
                }
            }
        } else {
            // 取出済・使用済
            _alreadyUsed.triggerEvent()
        }
    }

    /**
     * The card (issue) button of the detail layout: fires issueSelect with the current coupon.
     * Nothing fires while no coupon is set.
     */
    fun onCouponSelectClick() {
        _coupon.value?.let { _issueSelect.value = Event2(it) }
    }

    /**
     * The reminder button of the detail layout.
     */
    fun onReminderClick() {
        _reminder.triggerEvent()
    }
}
