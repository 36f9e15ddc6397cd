/*
 * Function object that opens a receipt web view for a session, building its arguments from the
 * session's URL and auth token.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.orderhistory

import app.model.WebViewSession
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

internal class NavigateToReceipt(
    private val fragment: SelfPayOrderHistoryFragment
) : (WebViewSession) -> Unit {

    override fun invoke(session: WebViewSession) {
        // The tracking page name depends on whether the fragment was entered from self-pay; the
        // title is always the order-history toolbar title.
        val args = WebViewFragment.createArguments(
            url = session.url,
            title = fragment.getString(R.string.self_pay_order_history_toolbar_title),
            trackingPageName = if (fragment.isFromSelfPay) "selfpay_receipt" else "settings_selfpay_receipt",
            hasRemark = true,
            authToken = session.authToken
        )

        fragment.navController.navigate(
            R.id.action_selfPayOrderHistoryFragment_to_selfPayReceiptWebViewFragment,
            args
        )
    }
}
