/*
 * Backs a special-coupons screen by loading the member's coupons and turning them into list items
 * for display. loadCoupons fills listState, and couponListItems rebuilds the whole item list
 * whenever listState, campaigns, coupon details, point info or user info changes. Each item gets
 * onCouponClick, which resolves one CouponDetail for the tapped coupon and sends the pair through
 * a single-shot event. All coroutines run on the main dispatcher under one SupervisorJob, which
 * onCleared cancels.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import userdata.UserDataModel
import listitem.CouponListItem
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponGuestInfo
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponGuestListItem
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponMemberInfo
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponMemberListItem
import jp.co.lorrovia.presentation.view.SingleLiveEvent
import jp.co.lorrovia.utils.Event
import couponmodel.CouponModel
import mybox.MyBoxModel
import specialcoupon.SpecialCouponDetailModel
import campaign.CampaignInfo
import coupondata.Coupon
import coupondata.CouponDetail
import pointinfo.PointInfoModel

@HiltViewModel
class SpecialCouponsViewModel @Inject constructor(
    private val userDataModel: UserDataModel,
    pointInfoModel: PointInfoModel,
    private val couponModel: CouponModel,
    myBoxModel: MyBoxModel,
    private val specialCouponDetailModel: SpecialCouponDetailModel
) : ViewModel(), CoroutineScope {
    /**
     * As a SupervisorJob, a failing child coroutine does not cancel the other coroutines launched
     * from this ViewModel.
     */
    private val job = SupervisorJob()

    /**
     * Launched blocks start on Main, so their LiveData .value writes happen on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val screenEvent
        get() = _screenEvent
    private val _screenEvent = MutableLiveData<Event<Unit>>()

    val isVisible
        get() = _isVisible
    private val _isVisible = MutableLiveData<Boolean>()

    private val pointInfo = pointInfoModel.livePointInfo()

    private val campaigns = myBoxModel.liveCampaigns()

    val couponDetailEvent get() = _couponDetailEvent

    private val _couponDetailEvent = SingleLiveEvent<Pair<Coupon, CouponDetail>>()

    val couponClickEvent
        get() = _couponClickEvent
    private val _couponClickEvent = MutableLiveData<Event<Coupon>>()

    val dialogEvent
        get() = _dialogEvent
    private val _dialogEvent = MutableLiveData<Event<Unit>>()

    /**
     * クーポン選択時の処理
     */
    val onCouponClick: (Coupon) -> Unit = { coupon ->
        _couponClickEvent.value = Event(coupon)
        launch {
            val passerCouponDetail: CouponDetail?
            if (specialCouponDetailModel.isLoadCoupon) {
                passerCouponDetail = coupon.findCouponIntoCurrentPossessionList()
            } else {
                specialCouponDetailModel.isLoadCoupon = true
                val couponDetailModels = try {
                    couponModel.couponDetails(coupon, true)
                } catch (e: Exception) {
                    errorEvent.value = Event(e)
                    return@launch
                }
                // Takes the first available detail, or else the first one. With an empty result it
                // is null and no detail event fires.
                passerCouponDetail = couponDetailModels.firstOrNull { couponDetail -> couponDetail.isAvailable() }
                    ?: couponDetailModels.firstOrNull()
            }

            // When nothing is resolved, the click event sent at the start of the handler is the
            // only result of the tap.
            if (passerCouponDetail != null) {
                _couponDetailEvent.value = Pair(
                    coupon,
                    passerCouponDetail
                        .copyWithQuantityParams(passerCouponDetail.quantity)
                )
            }
        }
    }

    /**
     * Written by loadCoupons. While it is still null, the list is built from an empty
     * CouponListState.
     */
    val listState = MutableLiveData<CouponListState>()

    /**
     * Must be declared above couponListItems: properties initialize in declaration order, and
     * addSource needs these LiveData objects to exist.
     */
    private val liveCouponDetails = couponModel.liveCoupons()

    val couponListItems =
        MediatorLiveData<List<CouponListItem>>().apply {
            // いずれかのソースが変更されたらリストを作り直す
            val observer = Observer<Any?> {
                val couponListState = listState.value ?: CouponListState(emptyList())
                val campaignList: List<CampaignInfo> = campaigns.value ?: emptyList()
                val couponDetails = liveCouponDetails.value ?: emptyList()

                // For example, a coupon with no matching campaign whose details are [unavailable,
                // available] gets the second detail as selectedCouponDetail, and couponAvailable
                // is true.
                val items = couponListState.map { coupon ->
                    val available = campaignList.any { campaignInfo ->
                        campaignInfo.couponId == coupon.couponId()
                    }

                    val cds = couponDetails.filter { cd -> cd.couponId() == coupon.couponId() }
                    val selectedCouponDetail = cds.firstOrNull { cd -> cd.isAvailable() }

                    // selectedCouponDetail is chosen only from available details, so the second
                    // test is true exactly when one exists.
                    val couponAvailable = available || selectedCouponDetail?.isAvailable() == true

                    // VMが所持するデータをベースにMemberでのアイテムを生成
                    if (coupon.isMemberOnly) {
                        // Member items also carry the current point value and user info. Guest
                        // items carry only the coupon and its details.
                        val couponMemberInfo = CouponMemberInfo(
                            coupon = coupon,
                            couponDetails = cds,
                            hasAvailableCouponDetail = couponAvailable,
                            pointInfo = pointInfo.value,
                            userInfo = userDataModel.couponUserInfo()
                        )
                        CouponMemberListItem(
                            couponMemberInfo,
                            coupon,
                            selectedCouponDetail,
                            _couponDetailEvent.liveData,
                            onCouponClick
                        )
                    } else {
                        val couponGuestInfo = CouponGuestInfo(
                            coupon = coupon,
                            couponDetails = cds,
                            hasAvailableCouponDetail = couponAvailable
                        )
                        CouponGuestListItem(
                            couponGuestInfo,
                            coupon,
                            selectedCouponDetail,
                            _couponDetailEvent.liveData,
                            onCouponClick
                        )
                    }
                }
                value = items
            }

            addSource(pointInfo, observer)
            // This source only triggers rebuilds. The observer reads user info through
            // couponUserInfo(), not from this LiveData's value.
            addSource(userDataModel.liveUserInfo(), observer)
            addSource(listState, observer)
            addSource(campaigns, observer)
            addSource(liveCouponDetails, observer)
        }

    // エラー
    val errorEvent = MutableLiveData<Event<Exception>>()

    /**
     * Starts hidden (GONE).
     */
    val viewVisibility = MutableLiveData(View.GONE)

    // 読み込み中
    val isLoading = MutableLiveData(false)

    /**
     * Only a logged-in member triggers a fetch. Anyone else gets an empty list without any network
     * call.
     */
    fun loadCoupons() {
        launch {
            try {
                isLoading.value = true

                // 更新.
                listState.value = if (userDataModel.isLoggedIn() &&
                    userDataModel.isMember()
                ) {
                    // Refresh and fetch run on IO. The result is assigned to listState back on
                    // Main, which makes couponListItems rebuild.
                    withContext(Dispatchers.IO) {
                        couponModel.refresh(true)
                        val nowCoupons = couponModel.fetchCoupons(includeUsed = true)

                        CouponListState(nowCoupons)
                    }
                } else {
                    CouponListState(emptyList())
                }
            } catch (e: Exception) {
                // On failure the error is emitted and the list is emptied, so stale coupons are
                // not shown.
                errorEvent.value = Event(e)
                // NOTE: 失敗した場合はリストを空にしてエラーメッセージを出す
                listState.value = CouponListState(emptyList())
            } finally {
                // The finally block clears the loading flag on success and on failure alike.
                isLoading.value = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any coroutine still running, such as a pending fetch, so it does not write
        // LiveData after the ViewModel is cleared.
        job.cancel()
    }
}
