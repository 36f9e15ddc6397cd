/*
 * Turns a URL string into a typed deep-link action, or null when it cannot be routed. The single
 * method parses the string once, then builds a map of its query parameters. It resolves the scheme
 * to a Scheme value and runs a first-match cascade over scheme, host and path. Each produced
 * action carries the original URL, the parameter map and the resolved scheme. No state is kept
 * between calls.
 */
package jp.co.lorrovia.data.customscheme

import android.net.Uri
import app.util.DeepLinkAction
import app.util.BaseApiClient
import app.util.Scheme
import javax.inject.Inject

/**
 * Holds no fields, so one injected instance can route any number of URLs independently and in any
 * order.
 */
class CustomSchemeRouter @Inject constructor() : BaseApiClient() {
    /**
     * Maps a URL to a DeepLinkAction, or null when the scheme is missing or unknown, or no branch below
     * matches.
     */
    override fun create(url: String): DeepLinkAction? {
        // Parsing is lenient and does not throw on odd input, so every rejection below comes from
        // the null checks rather than from an exception.
        val uri = Uri.parse(url)
        // Opaque URIs such as "mailto:a@b" cannot answer query calls (Android's Uri throws
        // UnsupportedOperationException on them), so they get an empty map and can still reach
        // scheme-only branches like Outer or Http.
        val params = if (!uri.isHierarchical) emptyMap()
        else {
            // Keys come from a set, so a repeated key yields one entry holding the first decoded
            // value, e.g. "?u=a&u=b" gives {u=a}; a key whose value lookup returns null is dropped
            // by mapNotNull.
            uri.queryParameterNames
                .mapNotNull { key -> uri.getQueryParameter(key)?.let { key to it } }
                .toMap()
        }
        // A URL with no scheme, such as "home", returns null here before any branch is tried.
        val scheme = uri.scheme ?: return null
        // An unrecognised scheme makes fromScheme return null, so the let block is skipped and
        // control falls to the final return.
        Scheme.fromScheme(scheme)?.let { schemeTyp ->
            val host = uri.host
            val path = uri.path
            // Branches are tried top to bottom and the first true condition wins, so moving one
            // can change the result. For example, host "age_check" goes to AgeCheck with path
            // "/display_barcode" and to AgeCheckScan with path "/scan", and "common" splits the
            // same way on its path.
            return when {
                // --------------------------------------------
                // Screen
                // --------------------------------------------
                "push_settings" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.PushSettings(url, params, schemeTyp)
                "selfpay" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.SelfPay(url, params, schemeTyp)
                "otameshiCoupon" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.TrialCoupon(url, params, schemeTyp)
                "flyerCoupon" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.FlyerCoupon(url, params, schemeTyp)
                // Any URL whose scheme resolves to Outer lands here whatever its host, path or
                // parameters; later branches can never see such a URL.
                schemeTyp == Scheme.Outer ->
                    DeepLinkAction.Screen.Outer(url, params, schemeTyp)
                "campaign" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.Campaign(url, params, schemeTyp)
                "campaign_list" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.CampaignList(url, params, schemeTyp)
                "coupon" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.CouponTop(url, params, schemeTyp)
                "home" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.Home(url, params, schemeTyp)
                "bonusPoint" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.BonusPoint(url, params, schemeTyp)
                "calbeza_campaign" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.CalbeZaCampaign(url, params, schemeTyp)
                "aplrsv" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.VelraLix(url, params, schemeTyp)
                "aplrsv_history_list" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.VelraLixReservationList(url, params, schemeTyp)
                "common" == host && path == "/easypay_setting" && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.EasyPaySetting(url, params, schemeTyp)
                "age_check" == host && path == "/display_barcode" && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.AgeCheck(url, params, schemeTyp)
                "mypage_pointcard" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.PointCardManage(url, params, schemeTyp)
                "storeSearch" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.StoreSearch(url, params, schemeTyp)
                "line_link" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.LineLink(url, params, schemeTyp)
                "webview" == host && path.isNullOrEmpty() && !params["u"].isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.WebView(url, params, schemeTyp)
                "torsavik" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.TorsaVik(url, params, schemeTyp)
                "nighttime_unstaffed" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.NighttimeUnstaffed(url, params, schemeTyp)
                "mybox" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.MyBox(url, params, schemeTyp)
                "topics" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Screen.Topics(url, params, schemeTyp)
                // --------------------------------------------
                // Utility
                // --------------------------------------------
                "download" == host && path.isNullOrEmpty() && !params["u"].isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Utility.Download(url, params, schemeTyp)
                "common" == host && path == "/close" && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Utility.Close(url, params, schemeTyp)
                "creditcard" == host && path == "/close" && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.Utility.CreditCardClose(url, params, schemeTyp)
                // --------------------------------------------
                // PaymentAction
                // --------------------------------------------
                "linepay" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.PaymentAction.LinePay(url, params, schemeTyp)
                "rpay" == host && path.isNullOrEmpty() && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.PaymentAction.RakutenPay(url, params, schemeTyp)
                "age_check" == host && path == "/scan" && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.PaymentAction.AgeCheckScan(url, params, schemeTyp)
                "aplrsv_pay" == host && path == "/succeeded" && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.PaymentAction.AplrsvPaySucceeded(url, params, schemeTyp)
                "aplrsv_pay" == host && path == "/failed" && schemeTyp == Scheme.Lawson ->
                    DeepLinkAction.PaymentAction.AplrsvPayFailed(url, params, schemeTyp)
                // --------------------------------------------
                // UniversalLink
                // --------------------------------------------
                schemeTyp == Scheme.Http || DeepLinkAction.Navigation2.shouldOpenInBrowser(host, path, params) ->
                    DeepLinkAction.Navigation2.External(url, params, schemeTyp)
                // An Https URL for which shouldOpenInBrowser is false becomes Internal. When the
                // earlier branch's shouldOpenInBrowser check is true, a URL of any scheme that
                // missed every branch above becomes External first. Any other case yields null
                // from the else branch.
                schemeTyp == Scheme.Https
                        && !DeepLinkAction.Navigation2.shouldOpenInBrowser(host, path, params) ->
                    DeepLinkAction.Navigation2.Internal(url, params, schemeTyp)

                else -> null
            }
        }
        // Reached only when the scheme is unknown, because every path through the when block
        // returns from inside the let.
        return null
    }
}
