/*
 * Observes LiveData values for the web view fragment, and the kind passed at construction fixes
 * how each value is read. Kind 0 toggles the loading overlay. Kind 1 goes to an app coupon detail
 * or shows an error. Kind 2 goes to a trial coupon detail. Any other kind drives progress and
 * completion. Values arrive as Any?, so each branch casts to the type its kind expects, and the
 * observer must be attached to a source of that type.
 */
package jp.co.lorrovia.presentation.scenes.webview

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem

internal class CouponObserver(
    private val fragment: WebViewFragment,
    private val kind: Int
) : Observer<Any?> {

    companion object {
        const val KIND_ACTION_START = 0
        const val KIND_COUPON_DETAIL = 1
        const val KIND_TRIAL_COUPON = 2
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            KIND_ACTION_START -> {
                fragment.binding.includedContent.loadingView.isVisible = value as Boolean
            }
            KIND_COUPON_DETAIL -> {
                // A null value, or a value of another type, gives null here and falls through to
                // the not-found message.
                val detailItem = value as? NonPointMemberCouponItem
                val message = detailItem?.run {
                    // An item that is not selectable under isSelectable(false) gets the expired
                    // message instead of navigation.
                    if (!isSelectable(false)) {
                        fragment.getString(R.string.coupon_expire_error_message)
                    } else {
                        fragment.view?.let { Navigation.findNavController(it) }?.navigate(
                            R.id.action_webViewFragment_to_appCouponDetailActivity,
                            bundleOf(
                                "COUPON" to this
                            )
                        )
                        // Returns from onChanged so no dialog follows the navigation. If the
                        // fragment has no view, nothing is navigated and still no dialog is shown.
                        return
                    }
                } ?: fragment.getString(R.string.coupon_not_found_error_message)
                fragment.showMessageDialog(message = message)
            }
            KIND_TRIAL_COUPON -> {
                val (detailItem, totalItem) = value as Pair<TrialCouponItem?, CouponStateItem?>
                if (detailItem != null) {
                    fragment.view?.let { Navigation.findNavController(it) }?.navigate(
                        R.id.action_webViewFragment_to_trialCouponDetailActivity,
                        bundleOf(
                            "COUPON" to detailItem
                        )
                    )
                } else {
                    val message = fragment.getString(R.string.coupon_not_found_error_message)
                    fragment.showMessageDialog(message = message)
                }
            }
            else -> {
                // Any other kind expects a Boolean: true shows progress, false reports the action
                // as done.
                if (value as Boolean) fragment.showProgress() else fragment.onActionDone()
            }
        }
    }
}
