/*
 * Builds the Firebase parameters for an event about an item removed from the basket, using the
 * removal info passed in. It writes currency, value, an affiliation built from the shop name, and
 * an items array holding one bundle for the deleted item.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal class PurchaseAnalyticsBuilder(
    private val state: VelraLixCartConfirmationRemoveFromBasketInfo,
) : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) = builder.run {
        param(FirebaseAnalytics.Param.CURRENCY, "JPY")
        param(FirebaseAnalytics.Param.VALUE, 1)
        // A null shopName leaves only the sporder_ prefix.
        param(FirebaseAnalytics.Param.AFFILIATION, "sporder_${state.shopName.orEmpty()}")
        param(
            "items",
            arrayOf(
                Bundle().apply {
                    // Quantity is the deleted item's count, so removing an item with count 3
                    // reports quantity 3.
                    state.deletedItem.let { item ->
                        putString(FirebaseAnalytics.Param.ITEM_ID, item.productCode)
                        putString(FirebaseAnalytics.Param.ITEM_NAME, item.productName)
                        putString(FirebaseAnalytics.Param.PROMOTION_ID, state.groupId)
                        putString(FirebaseAnalytics.Param.PROMOTION_NAME, state.groupName)
                        putDouble(FirebaseAnalytics.Param.PRICE, 1.0)
                        putLong(FirebaseAnalytics.Param.QUANTITY, item.count.toLong())
                    }
                },
            ),
        )
    }

}
