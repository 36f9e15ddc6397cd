package jp.co.lorrovia.presentation.scenes.mystore.select

import jp.co.lorrovia.presentation.view.TextColorUiModel

class StoreNameUiModel(
    val storeName: String,
    val storeId: Int,
    val storeNameColor: TextColorUiModel,
    val textSize: Int,
    val textStyle: Int,
) {
    /**
     * The empty companion lets extension functions be declared on StoreNameUiModel.Companion.
     */
    companion object
}
