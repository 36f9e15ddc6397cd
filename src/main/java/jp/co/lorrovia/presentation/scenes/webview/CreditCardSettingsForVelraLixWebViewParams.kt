package jp.co.lorrovia.presentation.scenes.webview

/**
 * クレカ設定画面を表示するWebViewに渡されるパラメータ
 */
data class CreditCardSettingsForVelraLixWebViewParams(
    val url: String,
    val title: String,
    val authToken: String,
    val faScreenName: String = "sporder_settings_creditcard",
    val groupId: String?
)
