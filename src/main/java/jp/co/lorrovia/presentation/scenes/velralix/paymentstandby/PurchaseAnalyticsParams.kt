/*
 * Builds the analytics parameters for a completed purchase from the cart confirmation's purchase
 * info. The activity is used only to format the coupon string from a string resource. Currency,
 * transaction id, value and affiliation are always set, coupon only sometimes, and every basket
 * item becomes one Bundle in the items array.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

import android.os.Bundle
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem.Companion.totalDiscountAmount
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationPurchaseInfo

/**
 * 購入パラメーター
 */
internal class PurchaseAnalyticsParams(
    private val purchaseInfo: VelraLixCartConfirmationPurchaseInfo,
    private val activity: VelraLixPaymentStandbyActivity,
) : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder): Unit = with(builder) {
        param("currency", "JPY")
        param("transaction_id", purchaseInfo.tradeId.toString())
        param("value", 1L)
        // A null shopName becomes empty, so "abc" gives "sporder_abc" and null gives "sporder_".
        param(
            "affiliation",
            String.format("sporder_%s", purchaseInfo.shopName.orEmpty())
        )
        // Coupon is added only when the summed discount is above zero; a zero or negative total
        // leaves the key out. The total is computed again for the formatted text.
        if (purchaseInfo.basketItems.totalDiscountAmount() > 0L) {
            param(
                "coupon",
                activity.getString(
                    R.string.click_and_collect_cart_price_unit,
                    purchaseInfo.basketItems.totalDiscountAmount()
                )
            )
        }
        // Maps the basket items in list order to one Bundle each; an empty basket sends an empty
        // array.
        param(
            "items",
            purchaseInfo.basketItems.map { item ->
                Bundle().apply {
                    // Every item repeats the same group-level promotion id and name.
                    putString("promotion_id", purchaseInfo.groupId)
                    putString("promotion_name", purchaseInfo.groupName)
                    putString("item_id", item.productCode)
                    putString("item_name", item.productName)
                    putDouble("price", 1.0)
                    // The item's count is widened to Long for putLong.
                    putLong("quantity", item.count.toLong())
                }
            }.toTypedArray()
        )
    }
}
