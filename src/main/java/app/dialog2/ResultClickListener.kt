/*
 * Sends the clicked button id back as a fragment result under the fragment's requestKey, so a
 * DialogResultListener can deliver it as a click.
 */
package app.dialog2

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

/**
 * ResultDialogFragment内で発生するダイアログのClickイベントを処理するリスナ
 * fragment ResultDialogFragment
 * type 種別
 */
class ResultClickListener(val fragment: ResultDialogFragment, val type: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(which: DialogInterface, id: Int) {
        // Both branches send the same result, so type does not change the outcome.
        when (type) {
            0 -> fragment.run {
                // The bundle always holds "WHICH", so it is never empty and is read as a click,
                // not a cancel.
                setFragmentResult(requestKey, bundleOf("WHICH" to id))
            }

            else -> fragment.run {
                setFragmentResult(requestKey, bundleOf("WHICH" to id))
            }
        }
    }
}
