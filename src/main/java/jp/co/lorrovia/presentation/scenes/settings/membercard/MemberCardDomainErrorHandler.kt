/*
 * Shows an error dialog only for a MembershipCardException, using the exception's own message.
 * Every other exception goes to the fragment's shared handleError. The class is itself an
 * (Exception) -> Unit, so callers invoke it directly.
 */
package jp.co.lorrovia.presentation.scenes.settings.membercard

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardException
import jp.co.lorrovia.presentation.scenes.handleError

class MemberCardDomainErrorHandler(
    private val fragment: MemberCardSettingFragment
): (Exception) -> Unit {

    override fun invoke(error: Exception) {
        when (error) {
            is MembershipCardException -> {
                val dialog = TextDialogFragment.TextDialogBuilder()
                    .apply {
                        setTitleRes(R.string.dialog_error_title) //ヘッダ
                        // A null message becomes an empty string instead of failing here.
                        setMessage(error.message.orEmpty()) //メッセージ
                        setPositiveButtonRes(R.string.dialog_btn_ok) //OK押下時のテキスト
                        isCancelable = false
                    }.build()
                // The dialog is shown through the parent fragment manager, not the fragment's
                // child manager.
                dialog.showIn(fragment.parentFragmentManager)
            }
            else -> fragment.handleError(error)
        }
    }

}
