/*
 * Shows each message it is given in an error dialog that the user cannot cancel, titled from
 * resources and shown in the fragment's parent fragment manager.
 */
package jp.co.lorrovia.presentation.scenes.calbeza

import androidx.fragment.app.Fragment
import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

/**
 * エラーメッセージ表示時のアクション
 */
internal class ErrorMessageDialogAction(
    private val fragment: Fragment
) : (String) -> Unit {

    override fun invoke(errorMessage: String) {
        TextDialogFragment.TextDialogBuilder().apply {
            setTitleRes(R.string.dialog_error_title)
            setMessage(errorMessage)
            cancelable = false
        }.build().showIn(fragment.parentFragmentManager)
    }
}
