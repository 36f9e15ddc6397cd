/*
 * Opens WebViewActivity for a result on the PONTA_CARD_MANAGEMENT login URI. It sends the request
 * as a POST, titled with the home point-card register string and carrying the given TorteBex as
 * brateTecToken. HomeFragment's result handling sees the request code to know this screen closed.
 */
package jp.co.lorrovia.presentation.scenes.home

import android.content.Intent
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.LoginDestination
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment

/**
 * Holds the fragment and launches through it, so it works only while that fragment is attached to
 * a context.
 */
class OpenBrateTecManagementResult4(private val fragment: HomeFragment) : (TorteBex) -> Unit {
    /**
     * No auIdToken is passed, so createArguments falls back to its default for that parameter.
     */
    override fun invoke(torteBexResult: TorteBex) {
        // onActivityResult receives request code 4 and uses it to tell this launch apart. The
        // class matches OpenBrateTecManagementResult7 except for this code.
        fragment.startActivityForResult(
            Intent(fragment.requireContext(), WebViewActivity::class.java).putExtras(
                WebViewFragment.createArguments(
                    LoginDestination.buildLoginUri(LoginDestination.PONTA_CARD_MANAGEMENT).toString(),
                    isPost = true,
                    title = fragment.getString(R.string.home_point_card_register_title),
                    brateTecToken = torteBexResult
                )
            ),
            4
        )
    }
}
