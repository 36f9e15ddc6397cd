/*
 * Handles taps on the trial coupon detail screen, with the action code choosing the behavior: 0
 * raises a dialog event, 1 raises a purchase event for the current coupon, and any other code
 * checks points before emitting the UI model.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.view.View
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.launch

class TrialCouponClickListener(val viewModel: TrialCouponDetailViewModel, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                viewModel.dialogEvent.value = Event(Unit)
            }
            1 -> {
                viewModel.couponItem.value?.let { viewModel.purchaseEvent.value = Event(it) }
            }
            else -> {
                // Coupon, point info and UI model must all be non-null, or the tap does nothing.
                viewModel.couponItem.value?.let { coupon ->
                    viewModel.pointInfo.value?.let { pointInfo ->
                        viewModel.uiModelData.value?.let { uiModelData ->
                            if (!pointInfo.canUse(coupon)) {
                                // If the points cannot cover the coupon, an error event is raised
                                // instead of an emit.
                                viewModel.errorEvent.triggerEvent()
                            } else {
                                viewModel.launch {
                                    EmitUiModelCoroutine(this@TrialCouponClickListener.viewModel, uiModelData).emit()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
