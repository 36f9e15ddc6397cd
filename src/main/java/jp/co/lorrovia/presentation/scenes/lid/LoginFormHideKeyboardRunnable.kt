/*
 * Asks the view model to load the logo with the fragment's context.
 */
package jp.co.lorrovia.presentation.scenes.lid

class LoginFormHideKeyboardRunnable(private val fragment: LoginFormFragment) : Runnable {
    override fun run() {
        fragment.viewModel.loadLogo(fragment.requireContext())
    }
}
