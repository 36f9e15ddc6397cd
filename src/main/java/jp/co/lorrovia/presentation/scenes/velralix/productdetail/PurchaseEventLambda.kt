/*
 * Builds purchase analytics parameters: a yen currency, a fixed value of 1, an affiliation made
 * from the cart's shop name, and the supplied item bundle.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.os.Bundle
import com.google.firebase.analytics.ktx.ParametersBuilder

class PurchaseEventLambda(private val fragment: VelraLixProductDetailFragment, private val bundle: Bundle): Function1<ParametersBuilder, Unit> {
    override fun invoke(its: ParametersBuilder) {
        with(its) {
            param("currency", "JPY")
            param("value", 1L)
            // With no cart input or no shop name, orEmpty leaves only the fixed prefix.
            param("affiliation", "sporder_%s".format(fragment.viewModel.cartInput.value?.shopName.orEmpty()))
            param("items", arrayOf(bundle))
        }
    }
}
