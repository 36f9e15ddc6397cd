/*
 * Handles a failure of the owned-card list request. The exception is first mapped to an
 * ErrorAction, then either a retry/cancel dialog is shown or the fragment aborts the selection.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import app.dialog2.TextDialogFragment
import app.error.ErrorBodyException
import app.error.WrappedException
import jp.co.lorrovia.android.R
import app.lid.LidProviderCardResponse

/**
 * 所持カードリストAPIエラー時の処理内容
 */
internal class RetryDialogLambda(
    private val fragment: LidDPointCardSelectionFragment
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // Wrapped network exceptions lead to Retry; exceptions without an error body lead to
        // Abort.
        val errorAction = when (exception) {
            is WrappedException -> {
                /**  通信エラーの場合はリトライ選択処理を行う */
                ErrorAction.Retry
            }
            is ErrorBodyException -> {
                val errorBody = exception.errorBody
                // Retry happens only for a LidProviderCardResponse body with resultCode 99. For
                // example, code 99 retries, while code 1 or any other body type aborts.
                if (errorBody is LidProviderCardResponse && errorBody.resultCode == 99) {
                    /**  結果コードが99の場合はリトライ選択処理を行う */
                    ErrorAction.Retry
                } else {
                    ErrorAction.Abort
                }
            }
            else -> {
                ErrorAction.Abort
            }
        }
        when (errorAction) {
            ErrorAction.Retry -> {
                /** 共通：リトライダイアログ */
                TextDialogFragment.TextDialogBuilder().apply {
                    setTitleRes(R.string.lid_d_point_card_selection_dialog_retry_title)
                    setMessageRes(R.string.lid_d_point_card_selection_dialog_retry_message)
                    cancelable = false
                    setPositiveButtonRes(R.string.dialog_btn_retry)
                    setNegativeButtonRes(R.string.dialog_btn_cancel)
                    targetFragment = fragment
                    // Request code 2 marks this dialog; it shares its title and message with the
                    // card-use retry dialog, which uses 4.
                    targetRequestCode = 2
                }.build().showIn(fragment.parentFragmentManager)
            }
            ErrorAction.Abort -> {
                // Abort shows nothing itself and only calls the fragment's abortSelection.
                fragment.abortSelection()
            }
        }
    }
}
