/*
 * Builds a new error dialog on each call, ignoring the Boolean argument, and shows it in the
 * fragment's parent fragment manager; the user cannot cancel it.
 */
package jp.co.lorrovia.presentation.scenes.ageverify

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

/**
 * バーコードのスキャンエラー時のアクション
 */
internal class ScanErrorDialogAction(
    private val fragment: CrewBarcodeScanFragment
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        TextDialogFragment.TextDialogBuilder().apply {
            setTitleRes(R.string.dialog_error_title)
            setMessageRes(R.string.age_verify_scan_error_message)
            cancelable = false
            setPositiveButtonRes(R.string.dialog_btn_ok)
            // The dialog's result goes back to the fragment under request code 1.
            setTargetFragment(fragment, 1)
        }.build().showIn(fragment.parentFragmentManager)
    }
}
