/*
 * Fetches a flyer coupon's detail through CouponRepository for the transition activity. The result
 * is posted as exactly one Event2 value: a usable coupon, a CouponError, or an unexpected
 * exception. The loading flag is true while the request runs.
 */
package jp.co.lorrovia.presentation.customscheme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coupon3.CouponRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.launch

@HiltViewModel
class TransitionActivityViewModel @Inject constructor(
    private val couponModel: CouponRepository
) : ViewModel() {

    // (フライヤークーポン) クーポン詳細取得 API
    private val _couponItem = MutableLiveData<Event2<FlyerCouponItem>?>()
    val couponItem: LiveData<Event2<FlyerCouponItem>?> get() = _couponItem

    // (フライヤークーポン) クーポン詳細取得 API 例外処理時のアラート
    private val _errorType =
        MutableLiveData<Event2<TransitionActivity.CouponError>?>()
    val errorType: LiveData<Event2<TransitionActivity.CouponError>?> get() = _errorType

    // 例外発生時の Event
    private val _exception = MutableLiveData<Event2<Exception>>()
    val exception: LiveData<Event2<Exception>> get() = _exception

    // (フライヤークーポン) クーポン詳細取得 API のインディケータ
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    fun loadFlyerCoupon(campaignId: String) {
        // An empty id is reported as not found at once, with no repository call and no change to
        // the loading flag.
        if (campaignId.isEmpty()) {
            _errorType.value =
                Event2(TransitionActivity.CouponError.FLYER_COUPON_ERROR_NOT_FOUND)
            return
        }
        // The coroutine runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            _loading.value = true
            kotlin.runCatching {
                // (フライヤークーポン) クーポン詳細取得
                couponModel.getCouponDetail(CouponDetailRequestParameter(campaignId))
            }.onSuccess {
                // A coupon that is returned but has availableFlg false is reported as expired
                // rather than shown.
                if (it.availableFlg) {
                    // 利用可能のクーポンの場合
                    _couponItem.value = Event2(it)
                } else {
                    // 利用できないクーポンの場合
                    _errorType.value = Event2(
                        TransitionActivity.CouponError.FLYER_COUPON_ERROR_EXPIRED
                    )
                }
            }.onFailure {
                // Failures are mapped as follows. A missing coupon gives the not-found error. A
                // missing store still opens the coupon detail carried by the exception. Any other
                // Exception is posted for reporting, and non-Exception throwables are rethrown.
                when (it) {
                    // フライヤーから発行されたクーポンが無い場合
                    is CouponDetailNotFoundException -> {
                        _errorType.value = Event2(
                            TransitionActivity.CouponError.FLYER_COUPON_ERROR_NOT_FOUND
                        )

                    }
                    is StoreDetailNotFoundException -> {
                        //店舗情報が取れなかった場合はクーポンをタッチしたとして進める
                        _couponItem.value = Event2(it.couponDetail)
                    }

                    else -> {
                        // 上記以外の例外
                        if (it is Exception) _exception.value = Event2(it) else throw it
                    }
                }
            }.also {
                // This runs after whichever branch handled the result, so the indicator clears
                // only once the event has been posted.
                _loading.value = false
            }
        }
    }
}
