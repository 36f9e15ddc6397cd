/*
 * A Groupie row that closes the security section with a fixed layout. bind casts the binding and
 * sets no data.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.PlaceholderBinding4
import com.xwray.groupie.databinding.BindableItem

/**
 * EasyPay決済設定画面セキュリティセクションのフッター表示用Item.
 */
class EasyPaySecurityFooterItem : BindableItem<ViewDataBinding>() {
    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // This throws ClassCastException if the footer layout's generated binding is not
        // PlaceholderBinding4.
        viewBinding as PlaceholderBinding4
    }

    override fun getLayout(): Int = R.layout.list_item_easypay_setting_list_security_footer

    companion object
}
