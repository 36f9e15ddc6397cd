package jp.co.lorrovia.presentation.scenes.velralix.common

import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * One reserved product row (list_item_click_and_collect_reserved_product), bound as
 * rectangleViewModel: the image, the refund tag, the name, the count text and the price text.
 */
data class VelraLixReservedProductUiModel(
    val thumbnailUrl: String,
    val refundTagVisibility: Int,
    val productName: String,
    val count: TextUiModel,
    val price: TextUiModel
)
