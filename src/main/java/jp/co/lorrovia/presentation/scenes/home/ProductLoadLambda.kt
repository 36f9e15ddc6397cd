/*
 * If the user is logged in, starts VelraLixActivity opened at its reservation list destination;
 * otherwise, shows HomeFragment's login confirmation dialog.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.velralix.VelraLixActivity

internal class ProductLoadLambda(
    val fragment: HomeFragment,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (fragment.userDataModel.isLoggedIn()) {
            val activity = fragment.requireActivity()
            activity.startActivity(
                VelraLixActivity.createIntent(activity, R.id.velraLixReservationListFragment)
            )
        } else {
            HomeFragment.showLoginConfirmationDialog(fragment)
        }
    }
}
