package jp.co.lorrovia.presentation.scenes.settings.easypay

import app.payment.PaymentType

/**
 * 決済設定/設定済みアイテムクリック時のイベントハンドラー
 */
class SettingMethodClickHandler(
    private val fragment: EasyPaySettingFragment
) : (PaymentType) -> Unit {
    /**
     * The analytics event is sent for every type before branching.
     */
    override fun invoke(paymentType: PaymentType) {
        // 「アイテムをクリックした」イベントを送信
        fragment.sendAnalyticsEvent("select_content", "item_id", "settings_${paymentType.code}")

        when (paymentType) {
            PaymentType.AU_PAY -> {
                // Only CALBEZA has a setting action. Other types send the event and nothing more.
                fragment.auIdLoginFacade.start(false)
            }
            else -> {
            }
        }
    }
}
