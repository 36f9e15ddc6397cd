/*
 * Opens the credit card settings web view for a WebViewSession, passing its URL and auth token
 * plus a localized title. The web view starts through the fragment's activity result launcher, so
 * its result comes back to that launcher's callback. On devices that DeviceUtils rejects, a simple
 * dialog is shown instead.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import android.content.Intent
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils
import app.model.WebViewSession

internal class CreditCardSettingHandler(private val fragment: SelfPayCartFragment) :
    (WebViewSession) -> Unit {
    override fun invoke(session: WebViewSession) {
        // Nothing happens at all when the fragment has no activity.
        fragment.activity?.let { activity ->
            if (fragment.context?.let { DeviceUtils.isSupported(activity) } == true) {
                fragment.activityResultLauncher.launch(
                    Intent(fragment.requireContext(), WebViewActivity::class.java).apply {
                        putExtras(
                            WebViewActivity.bundleForCreditCardSettings(
                                url = session.url,
                                title = fragment.getString(R.string.settings_webview_title_credit_card_setting),
                                authToken = session.authToken
                            )
                        )
                    }
                )
            } else {
                fragment.showSimpleDialog()
            }
        }
    }
}
