/*
 * Opens WebViewActivity on the login URI built for PONTA_CARD_AUTO_SETTING, sent as a POST and
 * titled with a settings string. It is invoked with a TorteBex token and a string from a pair. It
 * uses plain startActivity, so HomeFragment gets no result back from this screen.
 */
package jp.co.lorrovia.presentation.scenes.home

import android.content.Intent
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.LoginDestination
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

/**
 * The fragment must be attached when this runs, because requireContext throws otherwise.
 */
class OpenBrateTecAutoSettingLambda(private val fragment: HomeFragment) : (Pair<TorteBex, String>) -> Unit {
    override fun invoke(pair: Pair<TorteBex, String>) {
        // The first element goes to brateTecToken and the second to auIdToken, so the order inside
        // the pair matters.
        val token = pair.first
        val payTokenUid = pair.second
        fragment.startActivity(
            Intent(fragment.requireContext(), WebViewActivity::class.java).putExtras(
                WebViewFragment.createArguments(
                    LoginDestination.buildLoginUri(LoginDestination.PONTA_CARD_AUTO_SETTING).toString(),
                    isPost = true,
                    title = fragment.getString(R.string.settings_label_member_ponta_card_setting),
                    brateTecToken = token,
                    auIdToken = payTokenUid
                )
            ),
        )
    }
}
