/*
 * Invoking it logs out through the settings view model, passing the fragment's
 * isWebPluginAvailable.
 */
package jp.co.lorrovia.presentation.scenes.settings

internal class SettingsApplyAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logout(fragment.isWebPluginAvailable)
    }
}
