package jp.co.lorrovia.presentation.scenes.settings

import android.content.Intent
import app.dialog2.TextDialogFragment
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import com.linecorp.linesdk.m_2
import jp.co.lorrovia.android.R

internal class LineUnlinkToggleHandler(private val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // A checked switch asks to confirm unlinking; the answer returns to the fragment under
        // request code 1.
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
            val facade = fragment.lineIdLoginFacade
            val paramsBuilder = LineAuthenticationParams.c()
            paramsBuilder.a = listOf(m_2.c, m_2.d)
            val params = LineAuthenticationParams(paramsBuilder)
            // Takes the context from the facade's fragment, so requireContext throws if that
            // fragment is not attached.
            val context = facade.fragment.requireContext()
            val config = LineAuthenticationConfig(LineAuthenticationConfig.b_2(context, "YOUR_LINE_CHANNEL_ID"))
            com.linecorp.linesdk.internal.c.a(context)
            val intent = Intent(context, LineAuthenticationActivity::class.java)
            // These extra keys must match the ones LineAuthenticationActivity reads.
            intent.putExtra("authentication_config", config)
            intent.putExtra("authentication_params", params)
            // Started through the facade's launcher, so the login result goes to that launcher's
            // callback, not here.
            facade.launcher.launch(intent)
        }
    }
}
