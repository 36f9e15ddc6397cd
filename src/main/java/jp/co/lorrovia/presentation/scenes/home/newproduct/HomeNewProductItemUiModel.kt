/*
 * Turns one NewProduct entity into the display fields of a single new-product row. The name and
 * both URLs pass through unchanged, the price becomes a string resource filled with its integer
 * value, and the release date is reformatted by DateHolder.DateTimeUtils; a null source field
 * stays null.
 */
package jp.co.lorrovia.presentation.scenes.home.newproduct

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.home.entity.NewProduct
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateHolder

data class NewProductItemUiModel(
    /** 商品名 */
    @JvmField val name: String?,

    /** 値段 */
    @JvmField val priceWithTax: TextUiModel?,

    /** 発売日 */
    @JvmField val releaseDate: String?,

    /** 商品画像のURL */
    val imageURL: String?,

    /** 商品詳細へのURL */
    val destinationURL: String?
) {
    constructor(item: NewProduct) : this(
        name = item.name,
        priceWithTax = item.priceWithTax?.run { TextUiModel(R.string.home_new_product_price, this.toInt()) },
        releaseDate = item.releaseDate?.run { DateHolder.DateTimeUtils.convertDateFormat(this, RELEASE_DATE_FORMAT) },
        imageURL = item.imageUrl,
        destinationURL = item.destinationUrl
    )

    companion object {
        // Output pattern passed to convertDateFormat for the release date.
        private const val RELEASE_DATE_FORMAT = "yyyy/M/d\u767a\u58f2"
    }
}
