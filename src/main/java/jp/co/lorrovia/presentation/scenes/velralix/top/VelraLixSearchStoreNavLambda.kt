/*
 * Opens store search from the top fragment, passing the view model's selected group as navigation
 * arguments built by ZenrinSearchStoreFragment.argsForGroup.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreFragment

internal class VelraLixSearchStoreNavLambda(
    private val fragment: VelraLixTopFragment
) : Function1<Unit, Unit> {
    override operator fun invoke(p1: Unit) {
        // Without a selected group nothing is navigated, so the search screen never opens without
        // a group.
        fragment.viewModel.selectedGroup?.let {
            val args = ZenrinSearchStoreFragment.argsForGroup(it)
            fragment.navigateTo(
                fragment.navController,
                R.id.velraLixTopFragment,
                R.id.action_velraLixTopFragment_to_velraLixSearchStoreFragment,
                args
            )
        }
    }
}
