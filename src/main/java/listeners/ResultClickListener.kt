/*
 * Dispatches a dialog click to one of three handlers chosen by type, where argument's class
 * depends on the branch: a String, a Ref.IntRef holding a selection, or the object that receives a
 * payment result.
 */
package listeners

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialog2.TextDialogFragment2
import clickcollect.PaymentResult
import kotlin.jvm.internal.Ref

// Runs the click handler selected by type with the target and its argument.
class ResultClickListener(
    val type: Int,
    val target: Any,
    val argument: Any
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, which: Int) {
        when (type) {
            0 -> (target as CalbeZaAppDialogTarget).onCalbeZaAppDialogButtonClick(argument as String, di, which) // ReadQrCodeViewModel
            1 -> {
                val fragment = target as TextDialogFragment2
                // The IntRef is read at click time, so the index is whatever was last stored in
                // it, not its value when the listener was built.
                val selectIndex = argument as Ref.IntRef
                fragment.arguments?.getString("ARG_REQUEST_CODE")?.let { requestCode ->
                    fragment.setFragmentResult(
                        requestCode,
                        bundleOf("RESULT_WITCH" to which, "RESULT_INDEX" to selectIndex.element)
                    )
                }
            }
            else -> {
                val result = target as PaymentResult
                (argument as CartConfirmationDialogTarget).handlePaymentResult(result) // VelraLixCartConfirmationFragment
            }
        }
    }
}
