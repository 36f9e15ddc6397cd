package jp.co.lorrovia.presentation.scenes.velralix.cart

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * Analytics parameters for the credit card setting button of the cart
 */
internal object CreditCardSettingAnalyticsLambda : (ParametersBuilder) -> Unit {

    /**
     * The content type matches the add item event, and only the item id tells the two actions
     * apart.
     */
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "sporder_cart")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "creditcard_setting_btn")
    }
}
