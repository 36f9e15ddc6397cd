package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import jp.co.lorrovia.android.R

/**
 * Dimension resources of the product detail screen.
 */
object DimenIds {
    /** Width and height of the product image. */
    val detailProductImageSize: Int = R.dimen.detail_product_image_size
}
