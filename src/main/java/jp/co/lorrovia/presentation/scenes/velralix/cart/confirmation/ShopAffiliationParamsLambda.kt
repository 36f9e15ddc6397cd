/*
 * Adds an affiliation parameter built from the shop code to a Firebase event.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class ShopAffiliationParamsLambda(private val shopCode: String) :
    Function1<ParametersBuilder, Unit> {
    override fun invoke(sendFirebaseAnalyticsEvent: ParametersBuilder) {
        // For example, shop code "A12" gives "mystore_A12".
        val affiliation = "mystore_%s".format(shopCode)
        sendFirebaseAnalyticsEvent.param("affiliation", affiliation)
    }
}
