/*
 * Handles a tap on the alcohol warning. When the cart input holds an admin sign, it logs a
 * select_content analytics event and shows the seller admin sign dialog with that sign.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholSellerAdminSignFragment

internal class AlcoholWarningClickHandler(private val fragment: VelraLixCartFragment) :
    Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        // Does nothing while cartInput has no value or its adminSign is null. The dialog goes on
        // the parent fragment manager under its TAG.
        fragment.viewModel.cartInput.value?.adminSign?.let {
            fragment.logFirebaseEventWithBuilder("select_content", { LiquorManageLinkAnalytics(this) })
            VelraLixAlcoholSellerAdminSignFragment.Companion.newInstance("sporder_cart", it).show(fragment.parentFragmentManager, VelraLixAlcoholSellerAdminSignFragment.TAG)
        }
    }
}
