/*
 * Chooses an action by the ordinal of the user's cardType. Ordinals 1 and 2 navigate from the home
 * destination to the global torsaVik activity, while ordinal 0 shows a non-cancelable dialog
 * prompting the user to link a point card. Any other ordinal does nothing, because the when has no
 * else branch.
 */
package jp.co.lorrovia.presentation.scenes.home

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

internal class PointCardLinkDialogAction(
    val fragment: HomeFragment,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        when (fragment.userDataModel.cardType.ordinal) {
            1,
            2, -> {
                val navController = fragment.navController
                BaseSceneFragment.navigateTo(
                    fragment,
                    navController,
                    R.id.homeFragment,
                    R.id.action_global_torsaVikActivity
                )
            }
            0 -> {
                TextDialogFragment.TextDialogBuilder().apply {
                    setTitleRes(R.string.dialog_induce_point_card_link_title)
                    setMessageRes(R.string.dialog_induce_point_card_message)
                    cancelable = false
                    setPositiveButtonRes(R.string.dialog_induce_point_card_link_btn)
                    setNegativeButtonRes(R.string.dialog_btn_cancel)
                    targetFragment = fragment
                    // Request code 6 differs from the 33 used by CalbeZaSetupCompleteAction's
                    // dialog, so the two dialogs targeting the fragment carry distinct codes.
                    targetRequestCode = 6
                }.build().showIn(fragment.parentFragmentManager)
            }
        }
    }
}
