/*
 * Fetches one flyer coupon by id and reports the outcome into TransitionActivityViewModel. A
 * missing or unselectable coupon becomes a CouponError event, a usable one becomes a coupon event,
 * and a thrown failure becomes an exception event, with loading set to true for the duration of
 * the work.
 */
package jp.co.lorrovia.presentation.customscheme

import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FlyerCouponLoader(
    private val viewModel: TransitionActivityViewModel,
    private val couponId: String
) {
    suspend fun load() {
        viewModel.loading.value = true
        val result: Result<FlyerCouponItem?> = runCatching {
            // The fetch runs on Dispatchers.Default, and runCatching catches any throwable from it
            // instead of letting it escape load.
            withContext(Dispatchers.Default) {
                viewModel.couponModel.fetchFlyerCouponById(couponId)
            }
        }
        result.onSuccess { couponItem ->
            if (couponItem == null)
                viewModel.mutableErrorType.value =
                    Event(TransitionActivity.CouponError.FLYER_COUPON_ERROR_NOT_FOUND)
            else if (!couponItem.isSelectable())
                viewModel.mutableErrorType.value =
                    Event(TransitionActivity.CouponError.FLYER_COUPON_ERROR_EXPIRED)
            else
                viewModel.mutableCouponItem.value =
                    Event(couponItem)
        }
        result.onFailure {
            viewModel.mutableException.value =
                Event(it as Exception)
        }
        viewModel.loading.value = false
    }
}
