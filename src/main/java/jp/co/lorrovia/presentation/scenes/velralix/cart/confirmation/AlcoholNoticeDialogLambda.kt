/*
 * When the cart summary has a seller admin sign, logs a select-content event for the liquor
 * management link, then shows the admin sign dialog through the parent fragment manager.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholSellerAdminSignFragment

internal class AlcoholNoticeDialogLambda(private val fragment: VelraLixCartConfirmationFragment) :
    Function1<Unit, Unit> {
    override fun invoke(t: Unit) {
        val screenName = "sporder_cart_confirm"
        // A null summary or admin sign skips both the event and the dialog.
        fragment.viewModel.cartSummary.value?.adminSign?.let { adminSign ->
            fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, { LiquorManageLinkAnalyticsLambda(this) })
            val signAndShow = VelraLixAlcoholSellerAdminSignFragment.newInstance(screenName, adminSign)
            signAndShow.show(fragment.parentFragmentManager, VelraLixAlcoholSellerAdminSignFragment.TAG)
        }
    }
}
