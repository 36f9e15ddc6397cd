/*
 * After a successful login, restarts MainActivity from the current activity, then opens the
 * pending logout URL held by the view model.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.presentation.scenes.MainActivity

internal class RefreshAfterLoginAction(val fragment: SettingsFragment): (Boolean) -> Unit {
    override fun invoke(isLoggedIn: Boolean) {
        if (isLoggedIn && fragment.activity != null) {
            fragment.activity?.let(MainActivity.Launcher::startMainActivity)

            // 保留中の URL を開く
            SettingsFragment.openUrl(fragment, fragment.viewModel.logoutUrl.value?.content)
        }
    }
}
