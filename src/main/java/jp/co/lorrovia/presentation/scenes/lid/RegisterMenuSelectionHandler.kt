/*
 * Handles the user's choice of account provider on the registration menu and logs a select_content
 * event for each choice. Ponta starts the view model's Ponta login in a coroutine, DAccount
 * launches exAuthLauncher, and Email navigates directly to the email registration form with the
 * modal flag.
 */
package jp.co.lorrovia.presentation.scenes.lid

import androidx.core.os.bundleOf
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.logScreenEvent
import jp.co.lorrovia.android.R
import kotlinx.coroutines.launch

internal class RegisterMenuSelectionHandler(
    private val fragment: RegisterMenuFragment
) : (AccountProviderType) -> Unit {
    
    override fun invoke(accountType: AccountProviderType) {
        when (accountType) {
            AccountProviderType.Ponta -> {
                val viewModel = fragment.viewModel
                // The login runs asynchronously, so the event below is logged without waiting for
                // the login to finish.
                viewModel.launch {
                    viewModel.loginPonta()
                }
                fragment.logFirebaseEvent(
                    "select_content",
                    "item_id",
                    "ponta_btn"
                )
            }
            AccountProviderType.DAccount -> {
                fragment.exAuthLauncher.launch(Unit)
                fragment.logFirebaseEvent(
                    "select_content",
                    "item_id",
                    "dpoint_btn"
                )
                // DAccount and Email also log a screen event; Ponta does not.
                fragment.logScreenEvent("first_select_dpoint_btn_tap")
            }
            AccountProviderType.Email -> {
                val navController = fragment.navController
                val isModal = fragment.arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false
                fragment.navigateTo(
                    navController,
                    R.id.registerMenuFragment,
                    R.id.action_registerMenuFragment_to_registerFormFragment,
                    bundleOf("ARGS_KEY_MODE_MODAL" to isModal)
                )
                fragment.logFirebaseEvent(
                    "select_content",
                    "item_id",
                    "mail_btn"
                )
                fragment.logScreenEvent("first_select_mail_btn_tap")
            }
        }
    }
}
