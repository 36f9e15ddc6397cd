/*
 * A Groupie switch row for the security section. It shows isAuthorized as the switch state and
 * hands toggles to a CheckedChangeListener built from this item, which carries the viewModel.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SwitchBinding
import jp.co.lorrovia.presentation.scenes.lid.exauth.CheckedChangeListener
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import com.xwray.groupie.databinding.BindableItem

/**
 * EasyPay決済設定画面セキュリティセクションの表示用Item.
 *
 * @property viewModel {@link EasyPaySettingViewModel} ViewModel
 * @property isAuthorized スイッチのチェック状態
 */
class EasyPaySecurityItem(
    val viewModel: EasyPaySettingViewModel,
    internal val isAuthorized: Boolean
) : BindableItem<ViewDataBinding>(), DividerItemDecoration2.DividedItem {
    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as SwitchBinding
        // The listener is attached before isChecked is set. If the recycled switch was in the
        // other state, setting isChecked next fires this listener with the bound value.
        viewBinding.toggleSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        viewBinding.toggleSwitch.isChecked = isAuthorized
    }

    override fun getLayout(): Int = R.layout.list_item_easypay_setting_security
}
