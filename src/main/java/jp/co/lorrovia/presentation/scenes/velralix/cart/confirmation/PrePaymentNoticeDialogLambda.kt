/*
 * Opens the pre-payment notice dialog as a child of the confirmation fragment, tagged and given a
 * request key in its arguments.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import androidx.core.os.bundleOf

internal class PrePaymentNoticeDialogLambda(private val fragment: VelraLixCartConfirmationFragment) :
    Function1<Unit, Unit> {
    override fun invoke(t: Unit) {
        val requestKey = "REQUEST_PRE_PAYMENT_NOTICE_DIALOG"
        val tag = "click_and_collect_cart_confirmation_pre_payment_notice"
        val dialog = PrePaymentNoticeDialogFragment()
        // Arguments, unlike constructor fields, are kept when the system recreates the dialog.
        val bundle = bundleOf("ARG_REQUEST_KEY" to requestKey)
        dialog.arguments = bundle
        val childFragmentManager = fragment.childFragmentManager
        dialog.show(childFragmentManager, tag)
    }
}
