/*
 * Fills an analytics parameter builder for a completed purchase from the given purchase info. It
 * sets the currency, the transaction id, a fixed value, a shop-based affiliation, an optional
 * coupon and one bundle per basket item. The fragment is used only to format the discount amount
 * through a string resource.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem

internal class PurchaseCompleteAnalyticsLambda(
    private val fragment: VelraLixCartConfirmationFragment,
    private val purchaseInfo: VelraLixCartConfirmationPurchaseInfo
) : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("currency", "JPY")
        // tradeId is nullable and toString is called on it, so a null id is sent as the text
        // "null".
        builder.param("transaction_id", purchaseInfo.tradeId.toString())
        builder.param("value", 1L)
        // A null shopName yields the affiliation "sporder_" with nothing after it.
        builder.param(FirebaseAnalytics.Param.AFFILIATION, "sporder_${purchaseInfo.shopName.orEmpty()}")
        val basketItems = purchaseInfo.basketItems
        // totalDiscountAmount is an extension in VelraLixBasketItem's companion, so with brings it
        // into scope for the list.
        val totalDiscountAmount = with(VelraLixBasketItem) { basketItems.totalDiscountAmount() }
        // The coupon parameter is left out when the total discount is zero or negative.
        if (totalDiscountAmount > 0L) {
            builder.param(
                FirebaseAnalytics.Param.COUPON,
                fragment.getString(R.string.click_and_collect_cart_price_unit, totalDiscountAmount)
            )
        }
        builder.param(
            FirebaseAnalytics.Param.ITEMS,
            basketItems.map {
                Bundle().apply {
                    // Unlike PurchaseInfoObserver, this puts groupId and groupName as they are, so
                    // null values go into the bundle as null strings.
                    putString("promotion_id", purchaseInfo.groupId)
                    putString("promotion_name", purchaseInfo.groupName)
                    putString("item_id", it.productCode)
                    putString("item_name", it.productName)
                    putDouble("price", 1.0)
                    putLong("quantity", it.count.toLong())
                }
            }.toTypedArray()
        )
    }
}
