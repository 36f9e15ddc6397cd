/*
 * List row holding the store-search button. It binds the NoticeUiModel into the layout and
 * forwards taps to onClickStoreSearch.
 */
package jp.co.lorrovia.presentation.scenes.mystore.select

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MyStoreSelectBinding
import com.xwray.groupie.databinding.BindableItem

class StoreSearchButtonItem(
    private val uiModel: NoticeUiModel,
    internal val onClickStoreSearch: (Unit) -> Unit,
) : BindableItem<ViewDataBinding>() {

    override fun getLayout(): Int = R.layout.list_item_my_store_select_button

    override fun bind(
        binding: ViewDataBinding,
        position: Int,
    ) {
        // Requires the layout's binding to be MyStoreSelectBinding, or the cast throws.
        val viewBinding: MyStoreSelectBinding = binding as MyStoreSelectBinding

        viewBinding.viewModel = uiModel
        viewBinding.selectButton.setOnClickListener {
            onClickStoreSearch(Unit)
        }
    }
}
