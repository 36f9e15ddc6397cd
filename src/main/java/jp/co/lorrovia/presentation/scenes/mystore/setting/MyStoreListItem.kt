/*
 * A store row that binds its StoreItemUiModel into StoreSettingBinding and wires two clicks
 * through MyStoreItemClickListener: the delete button unregisters by shop code and the card opens
 * detail with the MyStore.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.StoreSettingBinding
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore
import jp.co.lorrovia.presentation.view.DividerItemDecoration2.DividedItem

class MyStoreListItem(
    val uiModel: StoreItemUiModel,
    val myStore: MyStore,
    val onUnregisterMyStoreClicked: (String) -> Unit,
    val onDetailClicked: (MyStore) -> Unit
) : BindableItem<ViewDataBinding>(),
    DividedItem {

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as StoreSettingBinding
        viewBinding.setting = uiModel
        // New listeners are set on every bind, replacing those left by any earlier item bound to
        // this recycled view.
        viewBinding.deleteButton.setOnClickListener(MyStoreItemClickListener(this, 0))
        viewBinding.cardView.setOnClickListener(MyStoreItemClickListener(this, 1))
    }

    override fun getLayout(): Int = R.layout.list_item_my_store
}
