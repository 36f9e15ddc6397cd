/*
 * Logs one begin_checkout analytics event, the first time the fragment's purchase info LiveData
 * delivers a non-null value. Null updates are ignored and keep the observer attached. On the first
 * non-null value, the observer unregisters itself before it builds the event. The event carries
 * the currency, a fixed value, the shop affiliation, an optional coupon from the basket's total
 * discount, and one bundle per basket item.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem

class PurchaseInfoObserver(
    private val fragment: VelraLixCartConfirmationFragment
) : Observer<VelraLixCartConfirmationPurchaseInfo?> {
    override fun onChanged(purchaseInfo: VelraLixCartConfirmationPurchaseInfo?) {
        if (purchaseInfo != null) {
            // Removing this observer inside onChanged limits logging to one event per
            // registration; registering it again would log again.
            fragment.viewModel.purchaseInfoView.removeObserver(this)

            // log begin_checkout
            val items =
                purchaseInfo.basketItems.map {
                    Bundle().apply {
                        putString("promotion_id", purchaseInfo.groupId.orEmpty())
                        putString("promotion_name", purchaseInfo.groupName.orEmpty())
                        putString("item_id", it.productCode)
                        putString("item_name", it.productName)
                        putDouble("price", 1.0)
                        putLong("quantity", it.count.toLong())
                    }
                }.toTypedArray()
            fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.BEGIN_CHECKOUT) {
                param(FirebaseAnalytics.Param.CURRENCY, "JPY")
                // The value is the constant 1, whatever the basket holds, just as each item's
                // price is the constant 1.0.
                param(FirebaseAnalytics.Param.VALUE, 1L)
                param(
                    FirebaseAnalytics.Param.AFFILIATION,
                    "sporder_${purchaseInfo.shopName.orEmpty()}"
                )
                val basketItems = purchaseInfo.basketItems
                val totalDiscountAmount = with(VelraLixBasketItem) { basketItems.totalDiscountAmount() }
                // With a total discount of 0, no coupon parameter is sent.
                if (totalDiscountAmount > 0L) {
                    param(
                        FirebaseAnalytics.Param.COUPON,
                        fragment.getString(
                            R.string.click_and_collect_cart_price_unit,
                            totalDiscountAmount
                        )
                    )
                }
                param(FirebaseAnalytics.Param.ITEMS, items)
            }
        }
    }
}
