package app.home.eventorder

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ItemListBinding as ListItemHomeEventOrderBinding

/**
 * イベント注文アイテム
 *
 * @property uiModel uiModel
 * @property OnItemClick OnItemClick
 */
class HomeEventOrderItem(
    private val uiModel: HomeEventOrderUiModel,
    private val OnItemClick: (Pair<String?, String?>) -> Unit,
) : BindableItem<ListItemHomeEventOrderBinding>(uiModel.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.list_item_home_event_order

    override fun bind(viewBinding: ListItemHomeEventOrderBinding, position: Int) {
        viewBinding.viewModel = uiModel
        val groups = uiModel.imageUrls.map { HomeEventOrderProductImage(it) }
        viewBinding.recyclerView.apply {
            // The animator and decoration are set up only while the RecyclerView has no adapter,
            // so repeated binds do not stack decorations; the adapter is this item's on every bind,
            // as a recycled row may have shown another item.
            if (adapter == null) {
                itemAnimator = null
                addItemDecoration(HorizontalMarginDecoration(viewBinding.root.context))
            }
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                addAll(groups)
                // Sends the title and a one-based position, so position 0 is sent as "1".
                setOnItemClickListener { _, _ ->
                    OnItemClick(Pair(uiModel.title, "${position + 1}"))
                }
            }
        }
    }
}
