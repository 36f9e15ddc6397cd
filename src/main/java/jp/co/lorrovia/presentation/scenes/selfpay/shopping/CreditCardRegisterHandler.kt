/*
 * Opens the credit card settings web view for a session handed in by the caller, or shows a
 * network error when the device is offline.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils
import app.model.WebViewSession

internal class CreditCardRegisterHandler(private val activity: SelfPayShoppingActivity) :
    Function1<WebViewSession, Unit> {

    override fun invoke(authToken: WebViewSession) {
        if (DeviceUtils.isNetworkAvailable(activity)) {
            // The bundle carries the session's url and authToken, plus the localized screen title.
            val bundle = WebViewActivity.bundleForCreditCardSettings(
                authToken.url,
                activity.getString(R.string.settings_webview_title_credit_card_setting),
                authToken.authToken
            )
            activity.navController.navigate(
                R.id.action_global_webViewCreditCardRegisterActivity,
                bundle
            )
        } else {
            activity.showNetworkError(null, null)
        }
    }
}
