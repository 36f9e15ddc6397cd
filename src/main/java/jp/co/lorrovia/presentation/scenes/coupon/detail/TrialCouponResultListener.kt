/*
 * Receives fragment results for TrialCouponDetailFragment, and resultType picks the request it
 * acts on. With 0, coupons are refreshed after a REQUEST_REDUCED_TAX_RATE result. With 1, the
 * coupon state is updated for REQUEST_ISSUE. Any other value activates the trial coupon for
 * REQUEST_RESERVATION. The last two run in the view model's scope, set isProcessing around the
 * call, publish exceptions through exceptionEvent, and store the new state only when it qualifies.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.launch

class TrialCouponResultListener(
    val fragment: TrialCouponDetailFragment,
    val resultType: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (resultType) {
            0 -> {
                // Coupons are refreshed only when both RESULT_OK and NEVER_SHOW_AGAIN are true; a
                // missing key reads as false.
                if (requestKey == "REQUEST_REDUCED_TAX_RATE" && result.getBoolean("RESULT_OK") && result.getBoolean("NEVER_SHOW_AGAIN")) {
                    val vm: ReducedTaxRateViewModel = fragment.reducedTaxViewModel
                    vm.refreshCoupons()
                }
            }
            1 -> {
                // A missing RESULT_WITCH reads as 0, so only an explicit -1 lets the request go
                // ahead.
                val witch = result.getInt("RESULT_WITCH")
                if (requestKey == "REQUEST_ISSUE" && witch == -1) {
                    val vm = fragment.trialViewModel
                    val couponState = vm.couponState.value
                    // Nothing is launched while couponState holds no value.
                    if (couponState != null) {
                        vm.launch {
                            vm.isProcessing.value = true
                            try {
                                val updatedState = vm.couponDetailModel.updateCouponState(couponState)
                                // A null result, or one with isGiftUsable false, leaves
                                // couponState unchanged and fires no shareEvent.
                                if (updatedState?.isGiftUsable == true) {
                                    vm.couponState.value = updatedState
                                    vm.shareEvent.triggerEvent()
                                }
                            } catch (e: Exception) {
                                vm.exceptionEvent.value = Event2(e)
                            } finally {
                                // This runs after success, a skipped update or an exception, so
                                // the processing flag is cleared in each case.
                                vm.isProcessing.value = false
                            }
                        }
                    }
                }
            }
            else -> {
                val witch = result.getInt("RESULT_WITCH")
                if (requestKey == "REQUEST_RESERVATION" && witch == -1) {
                    val vm = fragment.trialViewModel
                    val coupon = vm.couponItem.value
                    if (coupon != null) {
                        vm.launch {
                            vm.isProcessing.value = true
                            try {
                                val updatedState = vm.couponDetailModel.activateTrialCoupon(coupon)
                                // As in the issue branch, a null result or one with isFlyer false
                                // leaves the state unchanged and fires no reserveEvent.
                                if (updatedState?.isFlyer == true) {
                                    vm.couponState.value = updatedState
                                    vm.reserveEvent.triggerEvent()
                                }
                            } catch (e: Exception) {
                                vm.exceptionEvent.value = Event2(e)
                            } finally {
                                vm.isProcessing.value = false
                            }
                        }
                    }
                }
            }
        }
    }
}
