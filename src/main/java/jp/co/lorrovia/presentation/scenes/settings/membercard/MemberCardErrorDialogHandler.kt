/*
 * Turns every exception into the same error dialog and varies only the message. A
 * MembershipCardException shows its own message, a WrappedException shows the network error text,
 * and anything else shows the system error text. Unlike MemberCardDomainErrorHandler, no case
 * falls through to handleError. Each dialog gets the fragment as its target with the fixed request
 * code 1.
 */
package jp.co.lorrovia.presentation.scenes.settings.membercard

import app.dialog2.TextDialogFragment
import app.error.WrappedException
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardException

class MemberCardErrorDialogHandler(
    private val fragment: MemberCardSettingFragment
): (Exception) -> Unit {

    override fun invoke(error: Exception) {
        val message = when (error) {
            is MembershipCardException -> {
                error.message.orEmpty()
            }
            else -> {
                // This inner check only runs once MembershipCardException has been ruled out, so
                // it chooses between the network text and the system text.
                when (error) {
                    is WrappedException -> fragment.getString(R.string.dialog_network_error_message)
                    else -> fragment.getString(R.string.dialog_system_error_message)
                }
            }
        }
        val dialog = TextDialogFragment.TextDialogBuilder()
            .apply {
                setTitleRes(R.string.dialog_error_title) //ヘッダ
                setMessage(message) //メッセージ
                setPositiveButtonRes(R.string.dialog_btn_ok) //OK押下時のテキスト
                isCancelable = false
                setTargetFragment(fragment, REQUEST_CODE)
            }.build()
        dialog.showIn(fragment.parentFragmentManager)
    }

    companion object {
        private const val REQUEST_CODE = 1
    }
}
