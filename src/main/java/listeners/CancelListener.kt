/*
 * Handles a dialog cancel by running one of three handlers chosen by the constructor's type, with
 * target cast to the class that handler needs.
 */
package listeners

import android.content.DialogInterface
import jp.bravovel.calbeza.ui.home.CalbeZaFragment
import jp.bravovel.calbeza.ui.home.ScanFragment
import jp.co.lorrovia.presentation.customscheme.TransitionActivity

// Runs the cancel handler selected by type on the target.
class CancelListener(val target: Any, val type: Int) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        // Any type other than 0 or 1 finishes target as a TransitionActivity; a target of the
        // wrong class fails its cast with ClassCastException.
        when (type) {
            0 -> CalbeZaFragment.onTransitionDialogClick(target as CalbeZaFragment, di)
            1 -> ScanFragment.onTransitionCalbeZaAppDismiss(target as ScanFragment, di)
            else -> (target as TransitionActivity).finish()
        }
    }
}
