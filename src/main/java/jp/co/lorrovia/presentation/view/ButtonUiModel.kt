/*
 * Carries a button's label, enabled state and icon as one value, so a layout binds the whole state
 * through the "buttonUiModel" attribute. The adapter resolves the label against the button's own
 * context.
 */
package jp.co.lorrovia.presentation.view

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled

/**
 * Xmlファイル内のButtonのタグの属性に記述する代わりに
 * ButtonのUiの状態のデータとして使用できるモデルです。
 */
data class ButtonUiModel(
    val textUiModel: TextUiModel,
    val enabled: Boolean = true,
    @DrawableRes val iconResId: Int = 0,
) {
    object ButtonUiModelBindingAdapters {

        @BindingAdapter("buttonUiModel")
        @JvmStatic
        fun bindButton(button: LDIButtonFilled, model: ButtonUiModel?) {
            // A null model leaves the button exactly as it was rather than clearing it.
            model ?: return
            button.text = model.textUiModel.resolve(button.context)
            button.isEnabled = model.enabled
            // The default iconResId of 0 is passed through unchanged, like any other id.
            button.setIconResource(model.iconResId)
        }
    }
}
