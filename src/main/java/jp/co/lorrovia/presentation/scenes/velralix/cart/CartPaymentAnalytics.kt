/*
 * Builds the Firebase parameters for the cart payment event from a payment-method state and the
 * cart fragment. Invoking it on a ParametersBuilder writes currency and value, an optional coupon,
 * a label for the chosen payment method, and one item bundle per basket item. The fragment is used
 * only to format the coupon text from a string resource.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.os.Bundle
import clickcollect.PaymentMethod
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem

internal class CartPaymentAnalytics(
    private val state: VelraLixCartFirebaseAnalyticsPaymentMethodValue,
    private val fragment: VelraLixCartFragment,
) : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) = builder.run {
        param(FirebaseAnalytics.Param.CURRENCY, "JPY")
        param(FirebaseAnalytics.Param.VALUE, 1)
        state.basketItems.let { items ->
            with(VelraLixBasketItem) {
                // The coupon is added only when the summed discount is positive, so a total of 0
                // omits it, while 150 is formatted through the price unit string.
                if (items.totalDiscountAmount() > 0) {
                    param(
                        FirebaseAnalytics.Param.COUPON,
                        fragment.getString(
                            R.string.click_and_collect_cart_price_unit,
                            items.totalDiscountAmount(),
                        ),
                    )
                }
            }
            param(
                "payment_type",
                state.paymentType.let {
                    // This when has no else branch, so it must cover every PaymentMethod value to
                    // compile, and a new method needs its own label here.
                    when (it) {
                        PaymentMethod.CREDIT_CARD -> "クレジットカード"
                        PaymentMethod.D_PAYMENT -> "d払い"
                        PaymentMethod.AU_PAY -> "au PAY"
                        PaymentMethod.PAYPAY -> "PayPay"
                    }
                },
            )
            // One Bundle per basket item, in list order, each tagged with the same group ID and
            // name; an empty basket yields an empty array.
            param(
                "items",
                items.map { item ->
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.PROMOTION_ID, state.groupId)
                        putString(FirebaseAnalytics.Param.PROMOTION_NAME, state.groupName)
                        putString(FirebaseAnalytics.Param.ITEM_ID, item.productCode)
                        putString(FirebaseAnalytics.Param.ITEM_NAME, item.productName)
                        putDouble(FirebaseAnalytics.Param.PRICE, 1.0)
                        putLong(FirebaseAnalytics.Param.QUANTITY, item.count.toLong())
                    }
                }.toTypedArray(),
            )
        }
    }

}
