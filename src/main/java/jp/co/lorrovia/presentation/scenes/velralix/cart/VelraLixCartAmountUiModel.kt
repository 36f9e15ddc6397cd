/*
 * Turns raw amount, discount and credit numbers into formatted text models for the cart's price
 * rows, and decides whether the discount row shows.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextUiModel

data class VelraLixCartAmountUiModel(
    val amount: TextUiModel,
    val discount: TextUiModel,
    val credit: TextUiModel,
    val discountVisibility: Int
) {
    /**
     * discountVisibility comes from discountValue > 0, so a discount of 0 or below gives the false
     * case, while amount and credit are formatted regardless.
     */
    constructor(amountValue: Long, discountValue: Long, creditValue: Long) : this(
        amount = TextUiModel(R.string.click_and_collect_cart_price_amount, amountValue),
        discount = TextUiModel(R.string.click_and_collect_cart_price_discount, discountValue),
        credit = TextUiModel(R.string.click_and_collect_cart_price_credit, creditValue),
        discountVisibility = (discountValue > 0).toVisibility(),
    )
}
