/*
 * Opens the campaign web page for the home screen's pending deep link once a TorteBex token is
 * delivered, then logs the start. The code acts only when the fragment holds a pendingUri that
 * CalbeZaLoginController recognises as a campaign URI. In that case it builds a login URL carrying
 * the campaign id and starts WebViewActivity with that URL, the id and the token. It then sends a
 * UidLog through the home view model. A missing pending URI or a non-campaign URI does nothing.
 */
package jp.co.lorrovia.presentation.scenes.home

import android.content.Intent
import android.net.Uri
import java.time.OffsetDateTime
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginController
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment
import jp.co.lorrovia.utils.DateTimeUtils

internal class CalbeZaCampaignLaunchAction(private val fragment: HomeFragment) : (TorteBex) -> Unit {
    override fun invoke(token: TorteBex) {
        // Nothing is launched or logged when the fragment has no pending URI.
        fragment.pendingUri?.let { pendingUri ->
            val url = if (CalbeZaLoginController.isCalbeZaCampaignUri(pendingUri)) {
                val campaignId = CalbeZaLoginController.getCampaignId(pendingUri)
                Uri.parse("https://app.retailer.example/ldcp/login/")
                    .buildUpon()
                    .appendQueryParameter("campaignId", campaignId)
                    .build()
            } else {
                // A null url here makes the launch and the log below both skip for non-campaign
                // URIs.
                null
            }
            url?.let {
                // Starts WebViewActivity directly rather than through the nav controller and marks
                // the page as a campaign. Afterwards a UidLog of type AU_PAY_CAMPAIGN_START
                // records the current time to milliseconds, or an empty string when formatting
                // yields null.
                fragment.startActivity(
                    Intent(fragment.requireContext(), WebViewActivity::class.java).putExtras(
                        WebViewFragment.createArguments(
                            url = it.toString(),
                            isCalbeZaCampaign = true,
                            title = fragment.getString(R.string.au_pay_campaign_header),
                            calbeZaCampaignId = CalbeZaLoginController.getCampaignId(pendingUri),
                            calbeZaCampaignToken = token
                        )
                    )
                )

                // ログ送信
                fragment.homeViewModel.sendUidLog(
                    UidLog(
                        typeCode = UidLog.TypeCode.AU_PAY_CAMPAIGN_START,
                        actionName = "[LawApp]CalbeZaCampaignStart",
                        operationTime = DateTimeUtils.formatOrNull("yyyyMMddHHmmssSSS", OffsetDateTime.now())
                            .orEmpty()
                    )
                )
            }
        }
    }
}
