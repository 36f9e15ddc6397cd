/*
 * Display data for one store row: name, visibility, text colour and two icon resource ids, bound
 * through MyStoreItem.
 */
package jp.co.lorrovia.presentation.scenes.mystore.select

import jp.co.lorrovia.presentation.view.TextColorUiModel

class StoreNameUiModel(
    val storeName: String,
    val visible: Int,
    val textColor: TextColorUiModel,
    val alcoholIconRes: Int,
    val ffIconRes: Int,
) {
    companion object
}
