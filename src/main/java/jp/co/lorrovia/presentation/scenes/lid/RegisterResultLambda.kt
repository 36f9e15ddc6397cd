/*
 * Reacts to the registration outcome. Success navigates from the registration form to the two-step
 * verification screen, and failure shows a message dialog.
 */
package jp.co.lorrovia.presentation.scenes.lid

import androidx.core.os.bundleOf
import jp.co.lorrovia.presentation.scenes.navigateTo
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.lid.RegisterViewModel.RegistrationResult

class RegisterResultLambda(private val fragment: RegisterFormFragment) : Function1<RegistrationResult, Unit> {

    override fun invoke(result: RegistrationResult) {
        when (result) {
            is RegistrationResult.RegistrationSuccess -> {
                // The controller is looked up only while the fragment has a view. Otherwise it is
                // null and is passed to navigateTo as it is.
                val navController = fragment.view?.let { Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment) }
                // Only the modal flag is carried forward, and it is false when the arguments or
                // the key are missing.
                val args = bundleOf(
                    "ARGS_KEY_MODE_MODAL" to (fragment.arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false)
                )
                fragment.navigateTo(
                    navController,
                    R.id.registerFormFragment,
                    R.id.action_registerFormFragment_to_registerTwoStepVerificationFragment,
                    args
                )
            }
            is RegistrationResult.RegistrationFailure -> {
                // The dialog has an empty title, and a null failure message becomes empty text.
                fragment.showMessageDialog("", result.message ?: "", DialogClickListener(fragment, 2))
            }
        }
    }
}
