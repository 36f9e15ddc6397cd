/*
 * Opens the credit-card settings web view with the session's URL and auth token, or shows a simple
 * dialog on unsupported devices.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils
import app.model.WebViewSession

internal class NavigateCreditCardRegister(
    private val fragment: SelfPayScanStoreFragment
) : (WebViewSession) -> Unit {
    override fun invoke(authToken: WebViewSession) {
        // When the fragment has no context, nothing happens at all.
        fragment.context?.let {
            if (DeviceUtils.isSupported(it)) {
                // The bundle carries the session URL, a localized title and the auth token to the
                // WebViewActivity destination.
                val data = WebViewActivity.WebViewNavigator.bundleForCreditCardSettings(
                    authToken.url,
                    fragment.getString(R.string.settings_webview_title_credit_card_setting),
                    authToken.authToken
                )
                fragment.navController.navigate(
                    R.id.action_scanStoreFragment_to_webViewCreditCardRegisterActivity, data
                )
            } else {
                fragment.showSimpleDialog()
            }
        }
    }
}
