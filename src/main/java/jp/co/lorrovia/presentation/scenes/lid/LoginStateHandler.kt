/*
 * Reacts to each LoginResult for the login form: Pending opens the verification screen, Success
 * opens point card selection, Failure shows a message dialog, and NG or any other result does
 * nothing. Both navigating cases first check that a form screen is still the current destination,
 * so a result arriving after the user has moved on triggers no navigation.
 */
package jp.co.lorrovia.presentation.scenes.lid

import jp.co.lorrovia.presentation.scenes.navigateTo
import androidx.core.os.bundleOf
import jp.co.lorrovia.android.R

internal class LoginStateHandler(
    private val fragment: LoginFormFragment
) : (LoginViewModel.LoginResult) -> Unit {
    
    override fun invoke(result: LoginViewModel.LoginResult) {
        when (result) {
            is LoginViewModel.LoginResult.Pending -> {
                // Only loginFormFragment and loginFormFragmentBegin are accepted; a null or
                // different current destination drops the result.
                val currentDestination = fragment.navController?.currentDestination
                val shouldNavigate = currentDestination?.id == R.id.loginFormFragment || 
                    currentDestination?.id == R.id.loginFormFragmentBegin
                if (currentDestination == null || !shouldNavigate) return
                
                val navController = fragment.navController
                val modalMode = fragment.arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false
                
                // The current destination id is used as the source, so the same action works from
                // either form variant; ARGS_KEY_FORM_LOGIN marks that verification was reached
                // from the form.
                fragment.navigateTo(
                    navController,
                    currentDestination.id,
                    R.id.action_loginFormFragment_to_loginVerifyFragment,
                    bundleOf(
                        "ARGS_KEY_MODE_MODAL" to modalMode,
                        "ARGS_KEY_FORM_LOGIN" to true
                    )
                )
            }
            is LoginViewModel.LoginResult.NG -> {
                // Nothing to do
            }
            is LoginViewModel.LoginResult.Failure -> {
                fragment.run {
                    // A null message becomes an empty string; the mode 0 listener reloads the form
                    // logo when the dialog is confirmed.
                    fragment.showMessageDialog(
                        "",
                        result.msg ?: "",
                        DialogClickListener(fragment, 0)
                    )
                }
            }
            is LoginViewModel.LoginResult.Success -> {
                val currentDestination = fragment.navController?.currentDestination
                val shouldNavigate = currentDestination?.id == R.id.loginFormFragment || 
                    currentDestination?.id == R.id.loginFormFragmentBegin
                if (currentDestination == null || !shouldNavigate) return
                
                val navController = fragment.navController
                val modalMode = fragment.arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false
                
                // The modal flag, false when arguments are missing, is passed through
                // createArguments rather than a raw bundle.
                fragment.navigateTo(
                    navController,
                    currentDestination.id,
                    R.id.action_loginFragment_to_pointCardSelectFragment,
                    PointCardSelectFragment.PointCardSelectFragmentCompanion.createArguments(modalMode)
                )
            }
            // The other results lead to no navigation from the form.
            else -> Unit
        }
    }
}
