/*
 * Opens the in-app web view on the card-management login page when given a TorteBex. The intent
 * carries the register title, an enabled history button and the TorteBex as brateTecToken in
 * WebViewFragment's argument bundle. It is started for result, so CouponFragment receives the
 * outcome under request code 6.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.content.Intent
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.LoginDestination
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

internal class BrateTecRegisterHandler(private val fragment: CouponFragment) : (TorteBex) -> Unit {
    override fun invoke(torteBex: TorteBex) {
        val intent = Intent(fragment.requireContext(), WebViewActivity::class.java)
        val title = fragment.getString(R.string.home_point_card_register_title)
        intent.putExtras(
            WebViewFragment.createArguments(
                LoginDestination.buildLoginUri(LoginDestination.PONTA_CARD_MANAGEMENT).toString(),
                isHistoryButtonEnabled = true,
                title = title,
                brateTecToken = torteBex
            )
        )
        fragment.startActivityForResult(intent, 6)
    }
}
