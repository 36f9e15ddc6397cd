/*
 * Screen state holder for the trial coupon detail screen. It merges the coupon item, coupon state,
 * point catalog, My Box barcode and member status into one TrialCouponDetailUiModel. The remaining
 * points and the main button's click listener are derived from that model. One-shot Event2
 * LiveData carry navigation and dialog requests to the view. Coroutines run on the main dispatcher
 * under a job that is cancelled when the ViewModel is cleared.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.view.View
import androidx.lifecycle.LiveData
import app.coupon2.CouponCatalog
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import jp.co.lorrovia.utils.Transformations
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import app.mybox.repository.MyBoxRepository
import state.holder.StateSource
import app.coupon.source.TrialCouponDataSource
import app.auth.MemberCardView
import jp.co.lorrovia.utils.triggerEvent

@HiltViewModel
class TrialCouponDetailViewModel @Inject constructor(
    internal val couponDetailModel: TrialCouponDataSource,
    private val userDataModel: MemberCardView,
    internal val myBoxModel: MyBoxRepository,
    pointInfoModel: StateSource,
) : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine launched in this scope, so cancelling it in onCleared stops all
     * pending work at once.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * The generic cast is unchecked, so a value of another type would only fail later, when it is
     * read as CouponCatalog.
     */
    @Suppress("UNCHECKED_CAST")
    val pointInfo = pointInfoModel.getStateLiveData() as LiveData<CouponCatalog?>

    val couponItem = MutableLiveData<TrialCouponItem>()

    val couponState = MutableLiveData<CouponStateItem>()
    /**
     * Only a state whose isGiftUsable is true produces a barcode; a false or null state leaves the
     * previous barcode in place rather than clearing it.
     */
    internal val myBoxCoupon = MediatorLiveData<CouponBarcode>().apply {
        addSource(couponState) {
            if (it?.isGiftUsable == true) {
                value = CouponBarcode(it)
            }
        }
    }

    /**
     * Every source rebuilds the whole model from the current values of the others. All sources
     * except couponItem do nothing until couponItem has a value, so no model is emitted before the
     * coupon item is posted.
     */
    internal val uiModelData = MediatorLiveData<TrialCouponDetailUiModel>().apply {
        // Here the login flag and card type come from the current userDataModel fields
        // (isVerified, cardType).
        addSource(couponItem, { coupon ->
            value = TrialCouponDetailUiModel(
                coupon = coupon,
                isLogin = userDataModel.isVerified,
                pointCardType = userDataModel.cardType,
                couponFilter = pointInfo.value,
                couponState = couponState.value,
                couponBarcode = myBoxCoupon.value
            )
        })
        addSource(pointInfo, { pointInfoValue ->
            couponItem.value?.let {
                value = TrialCouponDetailUiModel(
                    coupon = it,
                    isLogin = userDataModel.isVerified,
                    pointCardType = userDataModel.cardType,
                    couponFilter = pointInfoValue,
                    couponState = couponState.value,
                    couponBarcode = myBoxCoupon.value
                )
            }
        })
        addSource(couponState, { state ->
            couponItem.value?.let {
                value = TrialCouponDetailUiModel(
                    coupon = it,
                    isLogin = userDataModel.isVerified,
                    pointCardType = userDataModel.cardType,
                    couponFilter = pointInfo.value,
                    couponState = state,
                    couponBarcode = myBoxCoupon.value
                )
            }
        })
        addSource(myBoxCoupon, { barcodeValue ->
            couponItem.value?.let {
                value = TrialCouponDetailUiModel(
                    coupon = it,
                    isLogin = userDataModel.isVerified,
                    pointCardType = userDataModel.cardType,
                    couponFilter = pointInfo.value,
                    couponState = couponState.value,
                    couponBarcode = barcodeValue
                )
            }
        })
        // When the member status changes, the login flag and card type come from the emitted value
        // (isSubscribed, pointCardType) instead of userDataModel.
        addSource(userDataModel.statusFlow, { userData ->
            couponItem.value?.let {
                value = TrialCouponDetailUiModel(
                    coupon = it,
                    isLogin = userData.isSubscribed,
                    pointCardType = userData.pointCardType,
                    couponFilter = pointInfo.value,
                    couponState = couponState.value,
                    couponBarcode = myBoxCoupon.value
                )
            }
        })
    }
    /**
     * This is the same object as uiModelData, not a copy.
     */
    internal val uiModelSource = uiModelData

    // ポイント情報
    val remainingPoint: LiveData<RemainingPointUiModel> =
        Transformations.map(uiModelSource) { uiModel -> uiModel.remainingPointUiModel }

    /**
     * Each event pairs a backing LiveData with a Source alias. The alias is inferred as
     * MutableLiveData and points to the same instance, so callers can also post through it.
     */
    private val backEvent = MutableLiveData<Event2<Unit>>()
    val backEventSource = backEvent

    private val cancelEvent = MutableLiveData<Event2<Unit>>()
    val cancelEventSource = cancelEvent

    internal val removeEvent = MutableLiveData<Event2<Unit>>()
    val removeEventSource = removeEvent

    internal val detailEvent = MutableLiveData<Event2<TrialCouponDetailUiModel>>()
    val detailEventSource = detailEvent

    internal val reserveEvent = MutableLiveData<Event2<Unit>>()
    val reserveEventSource = reserveEvent

    internal val purchaseEvent = MutableLiveData<Event2<TrialCouponItem>>()
    val purchaseEventSource = purchaseEvent

    internal val shareEvent = MutableLiveData<Event2<Unit>>()
    val shareEventSource = shareEvent

    internal val dialogEvent = MutableLiveData<Event2<Unit>>()
    val dialogEventSource = dialogEvent

    internal val errorEvent = MutableLiveData<Event2<Unit>>()
    val errorEventSource = errorEvent

    private val loadingEvent = MutableLiveData<Event2<Unit>>()
    val loadingEventSource = loadingEvent

    private val finishEvent = MutableLiveData<Event2<Unit>>()
    val finishEventSource = finishEvent

    /**
     * The listener is recomputed only when the UI model emits, and it reads the current coupon
     * item and state. The checks run in priority order: if the trial is active and the state is
     * also a flyer, mode 0 wins. When no check matches, the value is null and the button gets no
     * click action.
     */
    val buttonAction = MediatorLiveData<View.OnClickListener?>().apply {
        addSource(uiModelSource) {
            value = when {
                couponItem.value?.isTrialActive == true -> {
                    TrialCouponClickListener(this@TrialCouponDetailViewModel, 0)
                }
                couponState.value?.isFlyer == true -> {
                    TrialCouponClickListener(this@TrialCouponDetailViewModel, 1)
                }
                it.couponButtonClickable -> {
                    TrialCouponClickListener(this@TrialCouponDetailViewModel, 2)
                }
                else -> null
            }
        }
    }

    /**
     * The Source alias below is the same object, so setting either one updates both.
     */
    internal val isProcessing = MutableLiveData<Boolean>()
    val isProcessingSource = isProcessing

    /**
     * Unlike the other events, this one is public and mutable, with no separate alias.
     */
    val exceptionEvent = MutableLiveData<Event2<Exception>>()

    /** Removes the coupon from My Box after the remove confirmation (request 3 of the detail). */
    suspend fun loadCoupon(state: CouponStateItem) = TrialCouponStateLoader(this, state).load()

    /** Shows the My Box tutorial once, the first time a trial coupon detail opens. */
    suspend fun checkPointCard() = TrialCouponCheckLambda(this).invoke(this)

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job cancels every child coroutine launched in this scope.
        job.cancel()
    }

    /**
     * ポイントカードボタン: a non-member is sent to login (backEvent), a blocked member gets no
     * event, and any other member goes on to point card registration (cancelEvent).
     */
    fun onPointCardButtonClick() {
        // Membership is checked before the block flag, so a non-member who is also blocked still
        // gets backEvent.
        if (!userDataModel.isMember) {
            backEvent.triggerEvent()
            return
        }
        if (userDataModel.isBlocked) return
        cancelEvent.triggerEvent()
    }
}
