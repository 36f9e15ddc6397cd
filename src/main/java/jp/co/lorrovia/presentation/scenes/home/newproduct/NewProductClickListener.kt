/*
 * Forwards a row click to the holder's onClickItem callback with the item and the position
 * captured when the row was bound.
 */
package jp.co.lorrovia.presentation.scenes.home.newproduct

import android.view.View
import jp.co.lorrovia.domain.scenes.home.entity.NewProduct

class NewProductClickListener(
    private val holder: NewProductAdapter.ProductViewHolder,
    private val item: NewProduct,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.onClickItem(item, position)
    }
}
