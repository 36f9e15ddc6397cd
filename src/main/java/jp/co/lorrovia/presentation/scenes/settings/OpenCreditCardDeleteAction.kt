/*
 * Opens the credit-card deletion page in WebViewActivity once a WebViewSession arrives, passing
 * the session's URL, a localized title and its auth token through bundleWithAuthToken; when the
 * device check fails, a simple dialog is shown instead.
 */
package jp.co.lorrovia.presentation.scenes.settings

import android.content.Intent
import app.model.WebViewSession
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils

internal class OpenCreditCardDeleteAction(val fragment: SettingsFragment): (WebViewSession) -> Unit {
    override fun invoke(session: WebViewSession) {
        // A detached fragment has no activity, so the action then does nothing, not even the
        // dialog.
        val activity = fragment.activity ?: return
        if (fragment.context != null && DeviceUtils.isAvailable(activity)) {
            val bundle = WebViewActivity.bundleWithAuthToken(
                session.url,
                fragment.getString(R.string.settings_webview_title_credit_card_delete),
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
