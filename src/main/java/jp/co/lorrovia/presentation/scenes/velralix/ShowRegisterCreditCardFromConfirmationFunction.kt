/*
 * Moves from the cart confirmation screen to the credit card registration web view for a session.
 * It adds the current reservation's group id to the arguments when there is one. A null session
 * does nothing, and an unavailable device shows a network error instead.
 */
package jp.co.lorrovia.presentation.scenes.velralix

import jp.co.lorrovia.android.R
import app.model.WebViewSession
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils

/**
 * カート確認画面からクレジットカード登録画面を表示する処理の実装。
 */
class ShowRegisterCreditCardFromConfirmationFunction(private val receiver: Any) : (WebViewSession?) -> Unit {

    /**
     * The cast throws ClassCastException if the receiver is not a VelraLixActivity.
     */
    override fun invoke(session: WebViewSession?): Unit = with (receiver as VelraLixActivity) {
        // A payment result without a session has no registration page to open.
        if (session == null) return@with
        // The DeviceUtils check decides whether to navigate or to show the error.
        if (DeviceUtils.isAvailable(this)) {
            // The confirmation fragment id is passed as the expected current destination together
            // with the action id.
            navigateIfCurrent(
                navController = navController,
                currentId = R.id.velraLixCartConfirmationFragment,
                targetId = R.id.action_velraLixCartConfirmationFragment_to_webViewCreditCardRegisterActivity,
                args = WebViewActivity.bundleForFaScreen(
                    url = session.url,
                    title = getString(R.string.settings_webview_title_credit_card_setting),
                    authToken = session.authToken,
                    faScreenName = "sporder_settings_creditcard"
                ).apply {
                    // If there is no currentReserve, or its groupId is null, the key is left out
                    // of the bundle.
                    confirmationViewModel.currentReserve?.groupId
                        ?.let {
                            // The group id goes under the "CLICK_AND_COLLECT_GROUP_ID" key, next
                            // to the URL, title, token and screen name.
                            putString("CLICK_AND_COLLECT_GROUP_ID", it)
                        }
                }
            )
        } else {
            // Both arguments are passed as null.
            showNetworkError(null, null)
        }
    }
}
