package jp.co.lorrovia.presentation.scenes.velralix

import jp.co.lorrovia.android.R
import app.model.WebViewSession
import jp.co.lorrovia.presentation.scenes.webview.CreditCardSettingsForVelraLixWebViewParams
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * カートからクレジットカード登録画面を表示する処理の実装。
 */
class ShowRegisterCreditCardFromCartFunction(receiver: Any) : FunctionReferenceImpl(1, receiver,
    VelraLixActivity::class.java, "showRegisterCreditCardFromCart",
    "showRegisterCreditCardFromCart(Ljp/co/lorrovia/domain/scenes/selfpay/entity/WebViewSession;)V", 0), (WebViewSession) -> Unit {

    /**
     * The cast throws ClassCastException if the receiver is not a VelraLixActivity.
     */
    override fun invoke(session: WebViewSession): Unit = with (receiver as VelraLixActivity) {
        // groupId is null when there is no current reserve, and the screen is still launched.
        launcher.launch(CreditCardSettingsForVelraLixWebViewParams(
            url = session.url,
            title = getString(R.string.settings_webview_title_credit_card_setting),
            authToken = session.authToken,
            groupId = cartViewModel.reserveModel.current()?.groupId
        ))
    }
}
