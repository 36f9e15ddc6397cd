/*
 * A Groupie row that shows the fixed title of the security section in its header layout.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SingleTextViewBinding2
import jp.co.lorrovia.presentation.view.TextUiModel
import com.xwray.groupie.databinding.BindableItem

/**
 * EasyPay決済設定画面セキュリティセクションのヘッダー表示用Item.
 */
class EasyPaySecurityHeaderItem : BindableItem<ViewDataBinding>() {
    /**
     * The resource id is fixed at construction, so every instance shows the same title.
     */
    private val titleRes = R.string.settings_easypay_setting_section_security

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // This throws ClassCastException if the header layout's generated binding is not
        // SingleTextViewBinding2.
        viewBinding as SingleTextViewBinding2
        viewBinding.setText(TextUiModel(titleRes))
    }

    override fun getLayout(): Int = R.layout.list_item_easypay_setting_list_security_header

    companion object
}
