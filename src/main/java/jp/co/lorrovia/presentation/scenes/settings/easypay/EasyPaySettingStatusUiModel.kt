package jp.co.lorrovia.presentation.scenes.settings.easypay

import androidx.annotation.DrawableRes
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * EasyPay設定画面状態モデル.
 *
 * @property paymentIconResId 選択している支払い方法のアイコンリソースID
 * @property paymentLabel 選択している支払い方法ラベル
 * @property isEasyPayConfigured Easy Pay設定済みの場合はtrue、それ以外はfalse
 */
data class EasyPaySettingStatusUiModel(
    @DrawableRes
    val paymentIconResId: Int,
    val paymentLabel: TextUiModel,
    val isEasyPayConfigured: Boolean ,
)
