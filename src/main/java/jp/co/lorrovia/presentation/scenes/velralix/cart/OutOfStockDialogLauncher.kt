/*
 * Shows the out-of-stock bottom sheet on the cart fragment's parent fragment manager, passing the
 * given UI model and the fragment's GROUP_ID argument as the sheet's arguments.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.os.Bundle
import jp.co.lorrovia.presentation.scenes.velralix.cart.outofstock.VelraLixCartOutOfStockBottomSheet
import jp.co.lorrovia.presentation.scenes.velralix.cart.outofstock.VelraLixCartOutOfStockUiModel

class OutOfStockDialogLauncher(private val fragment: VelraLixCartFragment) : (VelraLixCartOutOfStockUiModel) -> Unit {

    override fun invoke(p1: VelraLixCartOutOfStockUiModel) {
        val groupId = fragment.arguments?.getString("GROUP_ID")
        val bottomSheet = VelraLixCartOutOfStockBottomSheet()
        bottomSheet.arguments = Bundle().apply {
            putParcelable("a", p1)
            // The group key is left out of the bundle when the fragment has no arguments or no
            // GROUP_ID string.
            if (groupId != null) {
                putString("b", groupId)
            }
        }
        bottomSheet.show(
            fragment.parentFragmentManager,
            VelraLixCartOutOfStockBottomSheet.TAG
        )
    }
}
