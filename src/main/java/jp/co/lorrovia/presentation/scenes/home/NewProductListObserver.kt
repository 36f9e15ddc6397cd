/*
 * Applies each new-product UI model to the fourth recycler view: it sets the grid's column count
 * from the list size, then submits the list to the new-product adapter.
 */
package jp.co.lorrovia.presentation.scenes.home

import androidx.recyclerview.widget.GridLayoutManager
import jp.co.lorrovia.presentation.scenes.home.newproduct.NewProductsUiModel

class NewProductListObserver(
    private val fragment: HomeFragment,
) : (NewProductsUiModel) -> Unit {
    override fun invoke(newProductList: NewProductsUiModel) {
        val layoutManager = fragment.binding.recyclerViewFourth.layoutManager as? GridLayoutManager
        if (layoutManager is GridLayoutManager) {
            // Scale the span count according the list size
            val spanCount = when (newProductList.list.size) {
                1 -> 1
                2 -> 2
                else -> 3
            }
            layoutManager.spanCount = spanCount
        }

        fragment.newProductAdapter.submitList(newProductList.list)
    }
}
