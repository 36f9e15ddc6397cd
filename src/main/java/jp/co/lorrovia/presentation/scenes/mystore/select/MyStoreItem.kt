/*
 * Groupie list row for one store. Binding puts the StoreNameUiModel into the data-bound layout and
 * sends two different taps to the injected callbacks, each of which receives this row's MyStore.
 */
package jp.co.lorrovia.presentation.scenes.mystore.select

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MyStoreSelectBinding2
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import com.xwray.groupie.databinding.BindableItem

class MyStoreItem(
    val myStore: MyStore,
    val uiModel: StoreNameUiModel,
    internal val onClickSelectMyStore: (MyStore) -> Unit,
    internal val onClickDetail: (MyStore) -> Unit,
) : BindableItem<ViewDataBinding>(), DividerItemDecoration2.DividedItem {

    override fun getLayout(): Int = R.layout.list_item_my_store_select

    override fun bind(
        binding: ViewDataBinding,
        position: Int,
    ) {
        // The cast throws ClassCastException unless the layout's generated binding is
        // MyStoreSelectBinding2, so getLayout and this type must change together.
        val viewBinding: MyStoreSelectBinding2 = binding as MyStoreSelectBinding2

        viewBinding.selection = uiModel
        // The select button (shown for available stores only) picks the store; the card, the
        // detail button (btnDetail), opens the store's detail page.
        viewBinding.button.setOnClickListener {
            onClickSelectMyStore(myStore)
        }
        // A tap anywhere on the card goes to onClickDetail.
        viewBinding.card.setOnClickListener {
            onClickDetail(myStore)
        }
    }
}
