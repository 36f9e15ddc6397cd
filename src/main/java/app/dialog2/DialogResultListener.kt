/*
 * Turns fragment results back into classic dialog callbacks. A "REQUEST_DIALOG" result with an
 * empty bundle becomes onCancel. Any other bundle becomes onClick, with the "WHICH" int passed as
 * the button. Both callbacks get the Dialog of the held ResultDialogFragment.
 */
package app.dialog2

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * ダイアログアクション用リスナ
 *
 * @property onCancelListener
 * 通常ダイアログのキャンセルイベント
 * @property dialog
 * 結果を受け取るダイアログ
 * @property onClickListener
 * 通常ダイアログのClickイベント
 */
class DialogResultListener(
    val onCancelListener: DialogInterface.OnCancelListener?,
    val dialog: ResultDialogFragment,
    val onClickListener: DialogInterface.OnClickListener?
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Results under any other request key are ignored.
        when (requestKey) {
            "REQUEST_DIALOG" -> {
                try {
                    if (bundle.isEmpty) {
                        // Results under any other request key are ignored.
                        onCancelListener?.onCancel(dialog.requireDialog())
                    } else {
                        // If "WHICH" is missing from a non-empty bundle, getInt passes 0.
                        onClickListener?.onClick(dialog.requireDialog(), bundle.getInt("WHICH"))
                    }
                } catch (e: Exception) {
                    // Exceptions are recorded to Crashlytics and swallowed, so a failing callback
                    // does not crash the app. requireDialog throws IllegalStateException when the
                    // fragment has no dialog.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
