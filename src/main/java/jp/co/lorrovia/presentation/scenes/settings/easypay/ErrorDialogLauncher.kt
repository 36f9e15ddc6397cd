/*
 * Shows an error dialog with a fixed message and a close button, targeted at the fragment,
 * whenever it is invoked.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

/**
 * エラー発生時にダイアログを表示する
 */
class ErrorDialogLauncher(
    private val fragment: EasyPaySettingFragment
) : (Exception) -> Unit {
    /**
     * The exception's type and message are not used, so every error shows the same text.
     */
    override fun invoke(e: Exception) {
        TextDialogFragment.TextDialogBuilder().apply {
            setMessageRes(R.string.setting_easypay_error_message)
            setPositiveButtonRes(R.string.dialog_btn_close)
            setTargetFragment(fragment, 1)
            cancelable = false
        }.build().show(fragment.parentFragmentManager)
    }
}
