/*
 * Opens a URI as a campaign page in WebViewActivity when CalbeZaLoginController accepts it as a
 * campaign URI. The URI is saved as the fragment's pendingUri first. Then lp_url, the header title
 * and the campaign id are packed with fixed flags into a Bundle. The activity starts only while
 * the nav controller's current destination is homeFragment; otherwise pendingUri is still set but
 * nothing opens.
 */
package jp.co.lorrovia.presentation.scenes.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginController
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity

/**
 * au PAYキャンペーンURLを受け取りWebViewで開くオブザーバー。
 */
internal class CalbeZaUriHandler(private val fragment: HomeFragment) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        if (CalbeZaLoginController.isCalbeZaCampaignUri(uri)) {
            fragment.pendingUri = uri
            // A missing lp_url parameter yields an empty URL rather than skipping the launch.
            val url = uri.getQueryParameter("lp_url") ?: ""
            val title = fragment.getString(R.string.au_pay_campaign_header)
            val campaignId = CalbeZaLoginController.getCampaignId(uri)
            val bundle = Bundle()
            bundle.putString("URL", url)
            bundle.putString("TITLE", title)
            bundle.putBoolean("IS_BACK_BUTTON_ENABLED", false)
            bundle.putBoolean("IS_HISTORY_BUTTON_ENABLED", false)
            bundle.putBoolean("IS_SHOW_LOADING_DIALOG", true)
            bundle.putBoolean("IS_AU_PAY_CAMPAIGN", true)
            bundle.putString("AU_PAY_CAMPAIGN_ID", campaignId)
            bundle.putBoolean("PULL_TO_REFRESH_DISABLED", true)
            // ホーム画面が表示中の場合のみWebViewを開く
            val isHomeDisplayed = fragment.navController?.currentDestination?.id == R.id.homeFragment
            if (isHomeDisplayed) {
                val intent = Intent(fragment.requireContext(), WebViewActivity::class.java).putExtras(bundle)
                // The result returns to the fragment under request code 10.
                fragment.startActivityForResult(intent, 10)
            }
        }
    }
}
