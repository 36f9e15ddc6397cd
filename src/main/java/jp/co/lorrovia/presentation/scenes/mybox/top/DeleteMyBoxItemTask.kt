/*
 * Deletes one MyBox item through the model, fires the tutorial event and clears remind consent for
 * some item types. It then drops the item from the shown list. Failures are posted as an Event on
 * errorEvent instead of being thrown.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.triggerEvent

class DeleteMyBoxItemTask(private val item: MyBoxItem, private val viewModel: MyBoxTopViewModel) {
    suspend operator fun invoke() {
        val isCoupon = item.couponType == MyBoxItem.CouponType.TRIAL_COUPON
        // For trial coupons, pointInfoLoaded is true while the deletion runs, and the finally
        // block resets it even on failure.
        try {
            if (isCoupon) {
                viewModel.pointInfoLoaded.value = true
            }
            viewModel.myBoxModel.removeItem(item)
            viewModel.tutorialEvent.triggerEvent()
            // Only the item types at these positions of the type enum clear the remind consent
            when (item.couponType.ordinal) {
                0, 1, 3 -> viewModel.couponRemindModel.clearConsent()
            }
            // A null list becomes empty, so the view model then holds an empty list; filter
            // removes every entry equal to the item.
            val currentList = viewModel.myBoxItems.value?.toMutableList() ?: listOf()
            viewModel.myBoxItems.value = currentList.filter { it != item }
        } catch (e: Exception) {
            viewModel.errorEvent.value = Event(e)
        } finally {
            if (isCoupon) {
                viewModel.pointInfoLoaded.value = false
            }
        }
    }
}
