/*
 * Shows the age verification dialog in its verified state. It takes Unit, so it can serve wherever
 * a Unit callback is expected.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import jp.co.lorrovia.presentation.scenes.velralix.productdetail.AgeVerificationDialogFragment.AgeVerificationState

class ProductDetailVerifiedLambda(private val fragment: VelraLixProductDetailFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.showAgeVerificationDialog(AgeVerificationState.Verified)
    }
}
