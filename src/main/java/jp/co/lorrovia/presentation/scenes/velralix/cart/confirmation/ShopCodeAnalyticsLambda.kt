/*
 * Logs the "mystore_regist_complete_cart" event for a given shop code, delegating the affiliation
 * parameter to ShopAffiliationParamsLambda.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

internal class ShopCodeAnalyticsLambda(private val fragment: VelraLixCartConfirmationFragment) :
    Function1<String, Unit> {
    override fun invoke(shopCode: String) {
        val shopAffiliationParams = ShopAffiliationParamsLambda(shopCode)
        // A fresh params lambda is built on each call.
        fragment.logFirebaseEventWithBuilder("mystore_regist_complete_cart", { shopAffiliationParams(this) })
    }
}
