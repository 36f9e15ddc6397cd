/*
 * Holds the state for a trial coupon list screen. refreshCoupons fetches point info and coupons,
 * sets the loading flag around the work and publishes either the new coupon state or an error. The
 * items mediator rebuilds the list rows whenever point info, user changes or coupons emit.
 * updateNotice picks which notice to show. All coroutines run on the main dispatcher under one job
 * that onCleared cancels.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import jp.co.lorrovia.utils.Transformations
import androidx.lifecycle.ViewModel
import com.xwray.groupie.Group
import coupondata.CouponModel
import couponentity.Coupon
import couponentity.CouponListState
import couponentity.orEmpty
import couponuser.CouponUserInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponItem
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponItemState
import jp.co.lorrovia.utils.Event
import myboxdata.MyBoxModel
import pointdata.PointInfo
import pointinfo.PointInfoModel
import userdata.UserDataModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

@HiltViewModel
class TrialCouponsViewModel
@Inject
constructor(
    private val userDataModel: UserDataModel,
    private val pointInfoModel: PointInfoModel,
    private val couponModel: CouponModel,
    private val myBoxModel: MyBoxModel,
) : ViewModel(), CoroutineScope {
    // A supervisor job keeps one failed coroutine from cancelling its siblings. onCleared cancels
    // it so no work outlives the ViewModel.
    private val job: CompletableJob = SupervisorJob() as CompletableJob

    // Running on the main dispatcher lets the coroutines assign LiveData values directly.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val refreshEventSource = MutableLiveData<Event<Unit>>()

    val refreshEvent: LiveData<Event<Unit>> = refreshEventSource

    private val pointInfo = pointInfoModel.pointInfo

    private val coupons = MutableLiveData<CouponListState>()

    // Rebuilds the coupon items whenever point info, user state or coupons change
    val items = MediatorLiveData<List<Group>>().apply {
        // Each source ignores the value it emits. buildCouponItems re-reads all three inputs
        // through its default arguments, so any single change yields a full rebuild.
        addSource(pointInfo) { value = buildCouponItems() }
        addSource(userDataModel.userChanges) { value = buildCouponItems() }
        addSource(coupons) { value = buildCouponItems() }
    }

    val errorEvent = MutableLiveData<Event<Exception>>()

    val visibility = MutableLiveData(View.GONE)

    val loading = MutableLiveData(false)

    val selectedCoupon = MutableLiveData<Event<Coupon>>()

    val onCouponClick: (Coupon) -> Unit = { coupon ->
        selectedCoupon.value = Event(coupon)
    }

    private val _showNotice = MutableLiveData<NoticeType>()

    // Observers get a notice only when it differs from the previous one. Two TUTORIAL results in a
    // row emit once.
    val notice: LiveData<NoticeType> = Transformations.distinctUntilChanged(_showNotice)

    fun refreshCoupons() {
        launch {
            loading.value = true
            val result = runCatching {
                // Point info is fetched only for logged-in members. For anyone else the previous
                // pointInfo value stays in place.
                if (userDataModel.isLoggedIn && userDataModel.isMember) {
                    pointInfoModel.fetchPointInfo()
                }
                couponModel.fetchCoupons()
            }
            // On failure an error event is sent first, then the list is replaced by an empty
            // CouponListState so stale coupons are not shown.
            result.exceptionOrNull()?.also {
                errorEvent.value = Event(it as Exception)
            }?.also {
                coupons.value = CouponListState(emptyList(), 3)
            }

            result.onSuccess {
                coupons.value = it
            }

            // Runs after both the failure and success paths, so loading is cleared either way.
            loading.value = false
        }
    }

    fun updateNotice() {
        launch {
            // The checks run in order. A required tutorial outranks the reduced tax rate notice.
            _showNotice.value = when {
                myBoxModel.isTutorialRequired() -> NoticeType.TUTORIAL
                couponModel.isReducedTaxRate() -> NoticeType.REDUCED_TAX_RATE
                else -> NoticeType.NOTHING
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel(null)
    }

    // With no arguments this uses the latest values. A missing coupon state becomes empty through
    // orEmpty, which yields an empty list.
    private fun buildCouponItems(
        info: PointInfo? = pointInfo.value,
        userInfo: CouponUserInfo? = userDataModel.couponUserInfo,
        couponList: CouponListState = coupons.value.orEmpty(),
    ): List<Group> {
        return mutableListOf<Group>().apply {
            addAll(
                couponList.map { coupon ->
                    val couponState = CouponItemState(coupon, info, userInfo)
                    CouponItem(couponState, coupon, onCouponClick)
                },
            )
        }
    }
}
