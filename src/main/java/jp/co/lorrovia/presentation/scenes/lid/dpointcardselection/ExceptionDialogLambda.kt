/*
 * Handles a failure while using a card in two steps. It first classifies the exception into a
 * RetryChoice, then shows either a retry/cancel dialog or an abort dialog whose message depends on
 * the view model's registration type. Both dialogs are non-cancelable and target the fragment.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import app.captcha.base.LinkedAccountType
import app.dialog2.TextDialogFragment
import app.error.ErrorBodyException
import app.error.WrappedException
import jp.co.lorrovia.android.R
import app.point.card.PointCardSubmission
import app.ponta.BrateTecSettings

/**
 * カード利用処理時のエラー処理
 */
internal class ExceptionDialogLambda(private val fragment: LidDPointCardSelectionFragment) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // Network failures (WrappedException) always lead to Retry; exceptions without an error
        // body lead to Abort.
        val retryChoice = when (exception) {
            is WrappedException -> {
                /** 通信エラーの場合は、リトライの選択を行います。 */
                RetryChoice.Retry
            }
            is ErrorBodyException -> {
                val errorBody = exception.errorBody
                // Only BrateTecSettings or PointCardSubmission bodies with resultCode 99 lead to
                // Retry. For example, a PointCardSubmission with code 99 retries, one with code 1
                // aborts, and any other body type aborts whatever its code.
                if ((errorBody is BrateTecSettings || errorBody is PointCardSubmission) && errorBody.resultCode == 99) {
                    /** 結果コードが99の場合は、リトライの選択を行います。 */
                    RetryChoice.Retry
                } else {
                    RetryChoice.Abort
                }
            }
            else -> {
                RetryChoice.Abort
            }
        }
        when (retryChoice) {
            RetryChoice.Retry -> {
                TextDialogFragment.TextDialogBuilder().apply {
                    setTitleRes(R.string.lid_d_point_card_selection_dialog_retry_title)
                    setMessageRes(R.string.lid_d_point_card_selection_dialog_retry_message)
                    cancelable = false
                    setPositiveButtonRes(R.string.dialog_btn_retry)
                    setNegativeButtonRes(R.string.dialog_btn_cancel)
                    targetFragment = fragment
                    // Request code 4 marks the retry dialog; the abort dialog below uses 3.
                    targetRequestCode = 4
                }.build().showIn(fragment.parentFragmentManager)
            }
            RetryChoice.Abort -> {
                /** 中断ダイアログ */
                val messageRes = when (fragment.viewModel.cardRegisterType) {
                    LinkedAccountType.Ponta -> {
                        R.string.lid_d_point_card_selection_dialog_use_abort_message_ponta
                    }
                    LinkedAccountType.DAccount -> {
                        R.string.lid_d_point_card_selection_dialog_use_abort_message_d_account
                    }
                    else -> {
                        // Any other registration type returns from invoke without showing a
                        // dialog.
                        return
                    }
                }
                TextDialogFragment.TextDialogBuilder().apply {
                    setTitleRes(R.string.lid_d_point_card_selection_dialog_use_abort_title)
                    setMessageRes(messageRes)
                    cancelable = false
                    setPositiveButtonRes(R.string.dialog_btn_ok)
                    targetFragment = fragment
                    targetRequestCode = 3
                }.build().showIn(fragment.parentFragmentManager)
            }
        }
    }
}
