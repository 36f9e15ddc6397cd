/*
 * A row that binds a RegisterButtonState into StoreSettingBinding2 and hands its button's clicks
 * to a DispatchClickListener built from this item and a fixed code.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.StoreSettingBinding2
import jp.co.lorrovia.presentation.scenes.velralix.top.DispatchClickListener

class RegisterButtonListItem(
    val uiModel: RegisterButtonState,
    val onRegisterMyStoreClicked: (Unit) -> Unit
) : BindableItem<ViewDataBinding>() {

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as StoreSettingBinding2
        viewBinding.storeSetting = uiModel
        // Setting the listener on each bind replaces any listener left by a previous item on a
        // recycled view.
        viewBinding.button.setOnClickListener(
            DispatchClickListener(
                this@RegisterButtonListItem,
                23
            )
        )
    }

    override fun getLayout(): Int = R.layout.list_item_my_store_register_button
}
