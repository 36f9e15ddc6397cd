/*
 * Handles a click by first logging a SELECT_CONTENT event with ScheduleAnalyticsLambda's
 * parameters. It then opens a titled web page in WebViewActivity, or calls showSimpleDialog
 * instead when DeviceUtils reports no network.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils

class OtameshiInfoClickLambda(
    private val fragment: CouponFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(fragment) {
            // Logging happens before the connectivity check, so the event is sent even when the
            // page cannot be opened.
            logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, ScheduleAnalyticsLambda)
            if (DeviceUtils.isConnectedToNetwork(requireContext())) {
                WebViewActivity.startWithTitle(
                    requireActivity(),
                    "https://www.shop.example/ponta/tsukau/otameshi/",
                    getString(R.string.coupon_label_future_trial_coupon)
                )
            } else {
                showSimpleDialog()
            }
        }
    }
}
