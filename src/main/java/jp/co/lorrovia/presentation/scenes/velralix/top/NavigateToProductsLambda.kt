/*
 * Handles the event that opens the products screen. When a group is selected, it passes that group
 * and the saved store list as navigation arguments from the top fragment. The store list may be
 * null if none was saved or the last load failed.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import androidx.core.os.bundleOf
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import jp.co.lorrovia.presentation.scenes.navigateTo

internal class NavigateToProductsLambda(private val fragment: VelraLixTopFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        val selectedGroup = fragment.viewModel.selectedGroup
        // With no selected group the event is ignored and nothing navigates.
        if (selectedGroup != null) {
            val myStoreList = fragment.viewModel.savedStateHandle.get("KEY_SAVE_STATE_MY_STORE_LIST") as MyStoreList?
            navigateTo(
                fragment,
                fragment.navController,
                R.id.velraLixTopFragment,
                R.id.action_velraLixTopFragment_to_velraLixProductsFragment,
                bundleOf(
                    Pair("PRODUCT_GROUP_ITEM", selectedGroup),
                    Pair("MY_STORE_LIST", myStoreList),
                )
            )
        }
        return
    }
}
