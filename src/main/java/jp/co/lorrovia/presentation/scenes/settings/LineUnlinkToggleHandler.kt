/*
 * Responds to the LINE link switch. When isChecked is true, it shows an unlink confirmation dialog
 * with unlink and cancel buttons. When it is false, it starts LINE login to link the account. The
 * confirmation targets the fragment with code 1, which is distinct from the code 2 that
 * LineLinkCompleteHandler uses.
 */
package jp.co.lorrovia.presentation.scenes.settings

import app.dialog2.TextDialogFragment
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import jp.co.lorrovia.android.R

internal class LineUnlinkToggleHandler(private val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            TextDialogFragment.TextDialogBuilder().apply {
                setTitleRes(R.string.settings_unlink_id_to_line_dialog_title)
                setMessageRes(R.string.settings_unlink_id_to_line_dialog_message)
                setPositiveButtonRes(R.string.settings_unlink_id_to_line_dialog_button_unlink)
                setNegativeButtonRes(R.string.dialog_btn_cancel)
                setTargetFragment(fragment, 1)
            }.build().showIn(fragment.parentFragmentManager)
        } else {
            // Start the LINE login screen to link the account
            val facade = fragment.lineLoginHandler
            // Login asks for the PROFILE and OPENID_CONNECT scopes and no others.
            val params = LineAuthenticationParams.Builder()
                .scopes(listOf(Scope.PROFILE, Scope.OPENID_CONNECT))
                .build()
            // requireContext throws if the fragment held by lineLoginHandler is not attached at
            // this point.
            val context = facade.fragment.requireContext()
            // The login intent carries the channel and the params the LINE login screen reads.
            val intent = LineLoginApi.getLoginIntent(context, "YOUR_LINE_CHANNEL_ID", params)
            // The intent is launched through lineLoginHandler's launcher, so the login result is
            // delivered to whatever callback that launcher was registered with.
            facade.launcher.launch(intent)
        }
    }
}
