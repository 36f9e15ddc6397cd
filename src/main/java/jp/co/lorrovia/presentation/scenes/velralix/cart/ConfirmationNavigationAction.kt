/*
 * Navigates from the cart screen to the cart confirmation screen, carrying the fragment's GROUP_ID
 * argument along; the Boolean passed in is ignored.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.presentation.scenes.navigateTo
import androidx.core.os.bundleOf
import jp.co.lorrovia.android.R

internal class ConfirmationNavigationAction(
    private val fragment: VelraLixCartFragment
) : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        fragment.run {
            // GROUP_ID is copied only when present: with no arguments or no such key, args is null
            // and navigateTo receives no bundle.
            val args = arguments?.getString("GROUP_ID")?.let { groupId ->
                bundleOf("GROUP_ID" to groupId)
            }
            navigateTo(navController, R.id.velraLixCartFragment, R.id.action_velraLixCartFragment_to_velraLixCartConfirmationFragment, args)
        }
    }
}
