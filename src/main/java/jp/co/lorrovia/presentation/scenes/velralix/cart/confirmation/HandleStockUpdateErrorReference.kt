/*
 * Reacts to a PointResultBase by showing a dialog with the result's retry message, whose tap is
 * handled by a ClickListener with code 12.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import clickcollect.PointResultBase
import jp.co.lorrovia.presentation.scenes.showDialog
import listeners.ClickListener
import messages.retryMessage

internal class HandleStockUpdateErrorReference(
    private val fragment: VelraLixCartConfirmationFragment,
) : (PointResultBase) -> Unit {
    override fun invoke(result: PointResultBase) {
        // When the fragment is detached from its activity, the result is dropped and no dialog
        // appears.
        fragment.activity?.let { activity ->
            fragment.showDialog(
                message = result.retryMessage(activity),
                action = ClickListener(fragment, 12)
            )
        }
    }
}
