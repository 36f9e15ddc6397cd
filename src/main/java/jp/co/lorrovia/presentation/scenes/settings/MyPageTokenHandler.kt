/*
 * Given a TorteBex token, navigates to the web view activity. The arguments hold the login URI
 * built for LoginDestination.MY_PAGE as a string, a true flag, the settings_label_member_edit
 * string, and the token passed as brateTecToken.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.LoginDestination
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

internal class MyPageTokenHandler(private val fragment: SettingsFragment) : (TorteBex) -> Unit {
    override fun invoke(token: TorteBex) {
        // マイページ画面（Web）の起動
        fragment.navController.navigate(R.id.action_settings_to_webViewActivity, WebViewFragment.createArguments(
                LoginDestination.buildLoginUri(LoginDestination.MY_PAGE).toString(),
                true,
                fragment.getString(R.string.settings_label_member_edit),
                brateTecToken = token))
    }
}
