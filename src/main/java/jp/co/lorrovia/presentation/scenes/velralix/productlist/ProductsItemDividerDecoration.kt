/*
 * Divider decoration for the products list. It insets dividers from the start edge by a dimension
 * resource, and it chooses rows by whether each row's Groupie item implements a marker interface.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieViewHolder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.DividerItemDecoration2

class ProductsItemDividerDecoration(
    context: Context,
) : DividerItemDecoration2(
    context,
    startInset = context.resources.getDimensionPixelOffset(R.dimen.click_and_collect_products_divider_margin_start),
) {
    /**
     * Marker interface that item classes implement. isDecorated checks for it.
     */
    interface ExcludedFromDividerItem

    /**
     * Rows whose holder is not a GroupieViewHolder, or whose item is null, yield false.
     */
    override fun isDecorated(
        view: View,
        parent: RecyclerView
    ) = (parent.getChildViewHolder(view) as? GroupieViewHolder)?.item?.let { it is ExcludedFromDividerItem } ?: false
}
