package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * Texts the product detail screen sets on its stock label and footer button.
 */
object TextIds {
    val clickCollectProductLiquorAddCart = TextUiModel(R.string.click_and_collect_product_liquor_add_cart)
    val lockCtaLockNotSetConfirm = TextUiModel(R.string.lock_cta_lock_not_set_confirm)
    val lockCtaLockExceeded = TextUiModel(R.string.lock_cta_lock_exceeded)
    val clickCollectLiquorProductAgeRelated = TextUiModel(R.string.click_and_collect_liquor_product_age_related)
    val collectStockOut = TextUiModel(R.string.collect_stock_out)
}
