/*
 * Turns a my-store list selection into a launch of the my-store screen, pairing it with the view
 * model's currently selected group.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import jp.co.lorrovia.domain.scenes.mystore.entity.MyStoreList
import jp.co.lorrovia.presentation.scenes.mystore.MyStoreSelectParam

internal class MyStoreSelectedLambda(
    private val fragment: VelraLixTopFragment
) : Function1<MyStoreList, Unit> {
    override operator fun invoke(myStoreList: MyStoreList) {
        // With no selected group the selection is dropped and no screen is launched.
        fragment.viewModel.selectedGroup?.let {
            fragment.myStoreLauncher.launch(MyStoreSelectParam(it, myStoreList))
        }
    }
}
