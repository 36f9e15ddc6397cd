/*
 * Keeps a merged checkable list and derived values in MediatorLiveData in step with the view
 * model's sources. FullList rebuilds the list whenever an attached source changes and carries over
 * checked state. AnyChecked turns a list into a has-anything-checked flag. CouponList forwards the
 * current error event while no notice is shown.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupons

sealed class CheckableItemsObserver : Observer<Any?> {

    /**
     * A plain list callback, not a sealed subclass; an empty list yields false.
     */
    class AnyChecked(private val data: MediatorLiveData<Boolean>) : (List<CheckableItem<*>>) -> Unit {
        override fun invoke(checkableItems: List<CheckableItem<*>>) {
            data.value = checkableItems.any { it.isChecked }
        }
    }

    /**
     * Rebuilds the checkable list from the view model's sources, keeping the checked state
     * of items that were already in the list.
     */
    class FullList(
        private val liveData: MediatorLiveData<List<CheckableItem<*>>>,
        private val viewModel: MyBoxTopViewModel,
    ) : CheckableItemsObserver() {
        override fun onChanged(t: Any?) {
            val currentList = liveData.value ?: emptyList()
            // The result is event coupons, then valid campaign coupons, then MyBox items. Example:
            // the list holds A checked and the sources now give A and B, so A stays checked, B
            // starts unchecked, and items gone from the sources are dropped.
            liveData.value = viewModel.eventCoupons.value.orEmpty().map { item ->
                val checked = currentList.find { it.isSameItem(item) }?.checked == true
                CheckableItem.CheckableBelraRix(item, checked)
            } + (viewModel.campaignCouponInfo.value ?: CampaignCoupons()).validCoupons.map { item ->
                val checked = currentList.find { it.isSameItem(item) }?.checked == true
                CheckableItem.CheckableCampaignCoupon(item, checked)
            } + viewModel.myBoxItems.value.orEmpty().map { item ->
                val checked = currentList.find { it.isSameItem(item) }?.checked == true
                CheckableItem.CheckableMyBoxItem(item, checked)
            }
        }
    }

    class CouponList(
        private val viewModel: MyBoxTopViewModel,
        private val liveData: MediatorLiveData<Any>,
    ) : CheckableItemsObserver() {
        /**
         * Writes only when the notice state is NOTHING; otherwise the target keeps its last value.
         */
        override fun onChanged(t: Any?) {
            if (viewModel.noticeState.value == MyBoxTopEvent.NOTHING) {
                liveData.value = viewModel.errorEvent.value
            }
        }
    }

    companion object {
        // The argument order picks the observer, as the view model passes them.
        operator fun invoke(liveData: MediatorLiveData<List<CheckableItem<*>>>, viewModel: MyBoxTopViewModel): CheckableItemsObserver =
            FullList(liveData, viewModel)

        operator fun invoke(viewModel: MyBoxTopViewModel, liveData: MediatorLiveData<Any>): CheckableItemsObserver =
            CouponList(viewModel, liveData)
    }
}
