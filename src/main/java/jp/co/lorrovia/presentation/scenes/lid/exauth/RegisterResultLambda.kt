/*
 * Handles the registration result: Loading marks the view model registered and navigates to the
 * two-factor authentication screen, Failure shows a message dialog, and other states do nothing.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.auth.PointRepository
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.NavigationDialogClickListener
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.showMessageDialog

internal class RegisterResultLambda : Function1<PointRepository.PointState, Unit> {

    constructor(fragment: RegisterFormWithExternalAuthFragment) {
        this.fragment = fragment
    }

    private val fragment: RegisterFormWithExternalAuthFragment

    override fun invoke(registerResult: PointRepository.PointState) {
        when (registerResult) {
            is PointRepository.PointState.Loading -> {
                this.fragment.getViewModel().onRegistered()
                // The modal-mode flag is copied from this fragment's arguments into the next
                // screen's, defaulting to false when the arguments or key are absent.
                fragment.navigateTo(fragment.view?.findNavController(), R.id.registerFormWithExternalAuthFragment, R.id.action_registerFormWithExternalAuthFragment_to_registerTwoFactorAuthFragment, bundleOf("ARGS_KEY_MODE_MODAL" to (fragment.arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) ?: false)))
            }
            is PointRepository.PointState.Failure -> {
                // The dialog shows an empty title and the failure message, or empty text when the
                // message is null.
                fragment.showMessageDialog("", (registerResult.message ?: ""), NavigationDialogClickListener(false, fragment))
            }
            else -> {}
        }
    }
}
