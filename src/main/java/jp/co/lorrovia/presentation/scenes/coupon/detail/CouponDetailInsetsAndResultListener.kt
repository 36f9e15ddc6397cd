/*
 * Serves one of three coupon detail fragments, chosen by kind, as both the window-insets listener
 * and the fragment-result listener. On insets it sizes the given view to the top system window
 * inset and moves the fragment's guideline to the same offset. On a result it issues or displays
 * the current coupon through the fragment's view model. Every branch casts the fragment, so kind
 * must match the fragment's real class or a ClassCastException is thrown.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import kotlinx.coroutines.launch

// Shared insets and fragment-result handling; kind selects which coupon detail fragment is served.
class CouponDetailInsetsAndResultListener(
    private val fragment: BaseSceneFragment,
    private val kind: Int
) : OnApplyWindowInsetsListener, FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when(kind) {
            0 -> {
                val fragment = fragment as PointSpecialCouponDetailFragment
                // getInt yields 0 for a missing key, and RESULT_OK is -1, so an absent result
                // counts as not OK.
                val isOk = result.getInt("RESULT_WITCH") == Activity.RESULT_OK
                if (requestKey == "REQUEST_ISSUE" && isOk) {
                    val vm = fragment.viewModel
                    // With no coupon loaded yet the result is dropped; otherwise the call runs in
                    // the view model's coroutine scope.
                    vm.coupon.value?.let {
                        vm.launch {
                            vm.requestDisplay(it)
                        }
                    }
                }
            }
            else -> {
                // Every non-zero kind lands here, so this branch expects a
                // SpecialCouponDetailFragment.
                val fragment = fragment as SpecialCouponDetailFragment
                val isOk = result.getInt("RESULT_WITCH") == Activity.RESULT_OK
                if (requestKey == "REQUEST_ISSUE" && isOk) {
                    val vm = fragment.viewModel
                    vm.coupon.value?.let {
                        vm.launch {
                            vm.couponIssue(it)
                        }
                    }
                }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when(kind) {
            0 -> {
                val fragment = fragment as PointSpecialCouponDetailFragment
                val layoutParams = v.layoutParams
                // Example: a top inset of 63 px makes the view 63 px tall and starts the guideline
                // at 63 px.
                layoutParams.height = insets.systemWindowInsetTop
                v.layoutParams = layoutParams
                fragment.binding.guideline.setGuidelineBegin(insets.systemWindowInsetTop)
            }
            1 -> {
                val fragment = fragment as SpecialCouponDetailFragment
                val layoutParams = v.layoutParams
                layoutParams.height = insets.systemWindowInsetTop
                v.layoutParams = layoutParams
                fragment.binding.guideline.setGuidelineBegin(insets.systemWindowInsetTop)
            }
            else -> {
                val fragment = fragment as TrialCouponDetailFragment
                val layoutParams = v.layoutParams
                layoutParams.height = insets.systemWindowInsetTop
                v.layoutParams = layoutParams
                fragment.binding.guideline.setGuidelineBegin(insets.systemWindowInsetTop)
            }
        }
        return insets
    }
}
