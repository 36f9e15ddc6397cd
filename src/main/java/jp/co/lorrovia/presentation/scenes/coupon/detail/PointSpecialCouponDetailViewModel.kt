/*
 * Holds the state of the point special coupon detail screen. Account, point info, coupon, coupon
 * states, MyBox entry and barcode all feed one MediatorLiveData that rebuilds
 * PointSpecialCouponDetailUiModel on each change. The screen sets coupon, then calls
 * requestDisplay to fetch the coupon state, which yields a barcode when the gift is usable;
 * issueCoupon adds the coupon. Coroutines run on the main thread and are cancelled in onCleared,
 * and failures go to errorEvent.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import app.captcha.base.LidAccount
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import jp.co.lorrovia.utils.Transformations
import androidx.lifecycle.ViewModel
import app.coupon3.CouponRepository
import app.consent.ConsentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import jp.co.lorrovia.utils.Event2
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.coupon2.CouponCatalog
import state.holder.StateSource
import app.coupon.source.SpecialCouponDataSource
import app.auth.MemberCardView
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class PointSpecialCouponDetailViewModel @Inject constructor(private val couponModel: CouponRepository, internal val specialCouponDetailModel: SpecialCouponDataSource, userDataModel: MemberCardView, pointInfoModel: StateSource,internal val couponRemindModel: ConsentRepository) : ViewModel(), CoroutineScope {

    private val job = SupervisorJob()

    /**
     * The main dispatcher lets launched coroutines assign LiveData.value directly, and
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val userData: LiveData<LidAccount>      = userDataModel.statusFlow
    @Suppress("UNCHECKED_CAST")
    val pointInfo: LiveData<CouponCatalog?>      = pointInfoModel.getStateLiveData() as LiveData<CouponCatalog?>
    val coupon = MutableLiveData<SpecialCouponItem?>()
    val couponState = MutableLiveData<CouponStateItem?>()
    val couponStates: LiveData<List<CouponStateItem>> = couponModel.observeCouponStates()
    val validCouponState: MediatorLiveData<CouponBarcode?> = MediatorLiveData<CouponBarcode?>().apply {
        addSource(couponState) { couponState ->
            if (couponState?.isGiftUsable == true) {
                value = CouponBarcode(couponState)
            }
        }
    }
    val myBoxItem: LiveData<MyBoxItem?>  = Transformations.switchMap(coupon) { coupon ->
        coupon?.let {
            // Follows the MyBox items of the current coupon and keeps the first, which is null
            // when the list is empty.
            Transformations.map(specialCouponDetailModel.observeMyBoxItems(it)) { myBoxItems ->
                myBoxItems.firstOrNull()
            }
        }
    }

    val detailUiModel: MediatorLiveData<PointSpecialCouponDetailUiModel?> = MediatorLiveData<PointSpecialCouponDetailUiModel?>().apply {
        // Rebuilds the detail UI model whenever any of the sources changes
        val mapDetailUiModel = Observer<Any?> {
            // Until an account is present, value is set to null. Each rebuild reads the current
            // value of every source, so the order in which they fire does not matter.
            value = userData.value?.let { PointSpecialCouponDetailUiModelFactory { userData.value }.couponDetailUiModel(coupon.value, couponStates.value, validCouponState.value?.spacedNumber, pointInfo.value, myBoxItem.value, it) }
        }
        addSource(userData, mapDetailUiModel)
        addSource(pointInfo, mapDetailUiModel)
        addSource(coupon, mapDetailUiModel)
        addSource(validCouponState, mapDetailUiModel)
        addSource(myBoxItem, mapDetailUiModel)
        addSource(couponStates, mapDetailUiModel)
    }

    private val _saveMyboxEvent = MutableLiveData<Event2<Unit>?>()
    val saveMyboxEvent = _saveMyboxEvent

    private val _removeMyboxEvent = MutableLiveData<Event2<Unit>?>()
    val removeMyboxEvent = _removeMyboxEvent

    private val _issueEvent = MutableLiveData<Event2<Unit>?>()
    val issueEvent = _issueEvent

    private val _barcodeEvent = MutableLiveData<Event2<Unit>?>()
    val barcodeEvent = _barcodeEvent

    private val _detailEvent = MutableLiveData<Event2<PointSpecialCouponDetailUiModel>?>()
    val detailEvent = _detailEvent

    private val _loading = MutableLiveData<Boolean>()
    val loading = _loading

    private val _errorEvent = MutableLiveData<Event2<Exception>?>()
    val errorEvent = _errorEvent

    /**
     * Does nothing when no coupon is set. Consent is cleared only after addCoupon returns, so a
     * failed add leaves it untouched; a failure in either call is posted to errorEvent.
     */
    fun issueCoupon(){
        coupon.value?.let{item ->
            launch {
                try{
                    specialCouponDetailModel.addCoupon(item)
                    couponRemindModel.clearConsent()
                }catch(e: Exception) {
                    PushModuleHelper.postError(e, _errorEvent)
                }
            }
        }
    }

    /**
     * Issues the coupon (its points are exchanged on the server) and shows its state with the
     * barcode. Failures go to errorEvent; loading shows while the request runs.
     */
    suspend fun requestDisplay(item: SpecialCouponItem) {
        // Must run on the main thread because it sets value directly; finally resets loading even
        // on failure or cancellation.
        _loading.value = true
        try {
            couponState.value = specialCouponDetailModel.getCouponState(item)
        } catch (e: Exception) {
            PushModuleHelper.postError(e, _errorEvent)
        } finally {
            _loading.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels coroutines still running, such as a pending issueCoupon.
        job.cancel()
    }
}
