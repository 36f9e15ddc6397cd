/*
 * Opens the credit card settings web view from the cart. The receiver is cast to VelraLixActivity,
 * and its launcher is started with the session's URL and auth token.
 */
package jp.co.lorrovia.presentation.scenes.velralix

import jp.co.lorrovia.android.R
import app.model.WebViewSession
import jp.co.lorrovia.presentation.scenes.webview.CreditCardSettingsForVelraLixWebViewParams

/**
 * カートからクレジットカード登録画面を表示する処理の実装。
 */
class ShowRegisterCreditCardFromCartFunction(private val receiver: Any) : (WebViewSession) -> Unit {

    /**
     * The cast throws ClassCastException if the receiver is not a VelraLixActivity.
     */
    override fun invoke(session: WebViewSession): Unit = with (receiver as VelraLixActivity) {
        // groupId becomes null when reserveModel has no order, and the params are then built
        // without a group.
        launcher.launch(CreditCardSettingsForVelraLixWebViewParams(
            url = session.url,
            title = getString(R.string.settings_webview_title_credit_card_setting),
            authToken = session.authToken,
            groupId = cartViewModel.reserveModel.getOrder()?.groupId
        ))
    }
}
