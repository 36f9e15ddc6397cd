/*
 * Builds the new-product section state from the fetched list, which is kept as is. An empty list
 * gets the no-entries message, and a non-empty list gets an empty-text message; the two visibility
 * values come from opposite booleans.
 */
package jp.co.lorrovia.presentation.scenes.home.newproduct

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.home.entity.NewProduct
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextUiModel

data class NewProductsUiModel(
    val list: List<NewProduct>,
    val message: TextUiModel,
    val listVisibility: Int,
    val messageVisibility: Int
) {
    constructor(newProducts: List<NewProduct>) : this(
        list = newProducts,
        message = if (newProducts.isEmpty()) {
            TextUiModel(R.string.home_new_product_no_entries)
        } else {
            TextUiModel("")
        },
        listVisibility = (!newProducts.isEmpty()).toVisibility(),
        messageVisibility = newProducts.isEmpty().toVisibility()
    )
}
