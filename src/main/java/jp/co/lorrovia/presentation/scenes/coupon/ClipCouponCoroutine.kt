/*
 * Uses a coupon through the view model's non-point data source and updates the view model's events
 * and list from the outcome, with the loading flag raised for the duration of the call.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun clipCoupon(model: CouponViewModel, item: NonPointMemberCouponItem) {
    model.isLoading.value = true
    runCatching {
        model.nonPointCouponDataSource.useCoupon(item)
    }.onSuccess {
        // The branch depends on the clipped item's own isValidNow: if it is valid, a clip event
        // fires and the list is pruned; otherwise a consent event fires and the stored consent is
        // cleared.
        if (item.isValidNow) {
            model.clipSuccessEvent.triggerEvent()
            // The filter's parameter shadows the clipped item, so every listed entry that is valid
            // now is removed. For example, three entries with two valid leave one. A null state
            // stays null.
            model.couponListState.value = model.couponListState.value
                ?.items
                ?.filterNot { item ->
                    item.isValidNow
                }
                ?.let { newItems -> CouponListState(newItems) }
        } else {
            model.consentRequiredEvent.triggerEvent()
            model.consentRepository.clearConsent()
        }
    }.onFailure {
        // Cancellation lowers the loading flag itself and is rethrown so the coroutine still
        // stops; the final reset below is skipped on this path.
        if (it is CancellationException) {
            model.isLoading.value = false
            throw it
        }
        model.errorEvent.value = Event2(it as Exception)
    }
    model.isLoading.value = false
}
