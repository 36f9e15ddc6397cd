/*
 * Holds the label, the icon resource id and the is-set flag that a payment row binds to its
 * layout.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import jp.co.lorrovia.presentation.view.TextUiModel

data class EasyPaySettingPaymentItemUiModel(
    val paymentLabel: TextUiModel,
    val paymentIconResId: Int,
    val settingButtonVisibility: Boolean
)
