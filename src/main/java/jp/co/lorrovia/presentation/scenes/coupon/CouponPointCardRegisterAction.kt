/*
 * Launches WebViewActivity for a result, with arguments built by WebViewFragment.BundleFactory
 * that carry a login URI, the point card register title and the given TorteBex.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.content.Intent

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.LoginDestination
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

internal class CouponPointCardRegisterAction(private val fragment: CouponFragment) : (TorteBex) -> Unit {

    /**
     * Opens the card-management login page in WebViewActivity, handing over torteBex with
     * setCookie enabled.
     */
    override fun invoke(torteBex: TorteBex) {
        // Started through the fragment rather than its activity, so the result for request code 6
        // comes back to the fragment; smart login is enabled and the TorteBex travels as lid.
        fragment.startActivityForResult(
            Intent(fragment.requireContext(), WebViewActivity::class.java).putExtras(
                WebViewFragment.BundleFactory.createArguments(
                    url = LoginDestination.buildLoginUri(LoginDestination.PONTA_CARD_MANAGEMENT).toString(),
                    enableSmartLogin = true,
                    title = fragment.getString(R.string.home_point_card_register_title),
                    lid = torteBex
                )
            ),
            6
        )
    }
}
