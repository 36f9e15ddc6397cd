/*
 * When the view model holds an alcohol seller admin sign, logs a select-content event with the
 * liquor manage link parameters and then shows the sign dialog on the parent fragment manager,
 * passing "sporder_list" and the sign. With a null sign, nothing is logged or shown.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholSellerAdminSignFragment

/**
 * 酒類販売管理者マーク押下時処理
 */
internal class AlcoholSignDialogOpen(val fragment: VelraLixProductsFragment) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        with(fragment) {
            viewModel.alcoholSellerAdminSign?.let {
                logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, liquorManageLinkParams) // Firebase
                VelraLixAlcoholSellerAdminSignFragment.newInstance("sporder_list", it).show(parentFragmentManager, VelraLixAlcoholSellerAdminSignFragment.TAG)
            }
        }
    }
}
