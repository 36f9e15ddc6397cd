/*
 * Opens the credit-card settings page in WebViewActivity from a WebViewSession, passing the
 * session's URL, a localized title and its auth token through bundleForCreditCardSettings; it
 * matches the delete action except for the bundle builder and title.
 */
package jp.co.lorrovia.presentation.scenes.settings

import android.content.Intent
import app.model.WebViewSession
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils

internal class OpenCreditCardSettingsAction(val fragment: SettingsFragment): (WebViewSession) -> Unit {
    override fun invoke(session: WebViewSession) {
        val activity = fragment.activity ?: return
        // If the context is gone or DeviceUtils.isAvailable returns false, the user sees a simple
        // dialog instead.
        if (fragment.context != null && DeviceUtils.isAvailable(activity)) {
            val bundle = WebViewActivity.bundleForCreditCardSettings(
                session.url,
                fragment.getString(R.string.settings_webview_title_credit_card_setting),
                session.authToken
            )
            fragment.startActivity(
                Intent(fragment.requireContext(), WebViewActivity::class.java).putExtras(bundle)
            )
        } else {
            fragment.showSimpleDialog()
        }
    }
}
