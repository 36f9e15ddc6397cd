/*
 * Turns custom-scheme URLs into DeepLinkAction values through a UrlHandlerFactory, acts on them,
 * and reports the outcome as a HandleResult. handleUrl first checks that the SessionListener is
 * ready, then parses the URL and branches by action family. Screen actions open MainActivity or an
 * outside link, payment actions go through handleScanResult, internal navigation goes back to the
 * caller's callback, and utility actions are left alone. handleScanResult sits in the companion
 * object and can also be called with a non-null SchemeTarget, the only way it starts the age-check
 * scanner.
 */
package jp.co.lorrovia.presentation.customscheme

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import app.util.DeepLinkAction
import app.util.UrlHandlerFactory
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.presentation.scenes.MainActivity
import jp.co.lorrovia.presentation.scenes.ageverify.CrewBarcodeScanActivity
import app.navigation.launchMainActivity
import app.navigation.openExternalLink
import app.session3.SessionListener

/**
 * Holds no state beyond the matcher and the session listener, and every handleUrl call checks the
 * listener's readiness before any parsing.
 */
class CustomSchemeRouter(
    private val customUrlMatcher: UrlHandlerFactory,
    val firstTimeModel: SessionListener
) {
    /**
     * Marker type. handleScanResult only checks whether a target is null or not.
     * The screen that hosts a link (the in-app web page) implements the actions a link can ask for.
     */
    interface SchemeTarget {
        fun closeWebView(back: Boolean)

        fun completeWithResult()

        fun finishActivityOk()

        fun handleCustomUrl(customUrl: DeepLinkAction.Utility.Download)

        fun handleUrlOverride(url: String): Boolean

        fun restartWithUrl(url: String)
    }

    /**
     * Handled means the router started navigation or a callback accepted the link. NotHandled
     * means the link matched an action but nothing was done or an outside open returned false.
     * NotMatch means the matcher returned null for the URL.
     */
    enum class HandleResult {
        Handled, NotHandled, NotMatch
    }

    companion object {

        /**
         * スキーマごとのスキャン結果ハンドリング
         * @param deepLink DeepLinkAction.PaymentAction
         * @param context Context
         * @param target 移動先
         */
        fun handleScanResult(
            deepLink: DeepLinkAction.PaymentAction,
            context: Context,
            target: SchemeTarget?
        ): HandleResult {
            // Only AgeCheckScan with a non-null target does anything; every other payment action,
            // and AgeCheckScan without a target, returns NotHandled, and the target itself is
            // never called.
            return when (deepLink) {
                is DeepLinkAction.PaymentAction.LinePay -> {
                    HandleResult.NotHandled
                }
                is DeepLinkAction.PaymentAction.RakutenPay -> {
                    HandleResult.NotHandled
                }
                is DeepLinkAction.PaymentAction.AgeCheckScan -> {
                    if (target != null) {
                        // The deep link's url string is parsed to a Uri and passed under
                        // "PARAMS_URL", and the scanner is started from the given context.
                        val intent = Intent(context, CrewBarcodeScanActivity::class.java)
                        intent.putExtras(
                            bundleOf("PARAMS_URL" to deepLink.url.toUri())
                        )
                        context.startActivity(intent)
                        HandleResult.Handled
                    } else {
                        HandleResult.NotHandled
                    }
                }
                is DeepLinkAction.PaymentAction.AplrsvPaySucceeded -> {
                    HandleResult.NotHandled
                }
                is DeepLinkAction.PaymentAction.AplrsvPayFailed -> {
                    HandleResult.NotHandled
                }
            }
        }
    }

    /**
     * The action a custom-scheme URL stands for, or null when it matches none. Lets a host screen
     * act on the Utility actions, which handleUrl matches but leaves alone.
     */
    fun parse(url: String): DeepLinkAction? = customUrlMatcher.create(url)

    /**
     * Parses the URL once and branches on the action type; early returns give the non-Handled
     * outcomes, and any Screen branch that does not return falls through to Handled at the end.
     * internalHandler is only called for Navigation2.Internal links, and it receives that link's
     * url.
     */
    fun handleUrl(context: Context, url: String, internalHandler: (String)-> Boolean): HandleResult {
        // firstTimeModelの準備ができていない場合はホームへ遷移
        if (!firstTimeModel.isReady()) {
            // While the listener is not ready, the requested URL is never parsed: a MainActivity
            // intent and the fixed home URI go to PushModuleHelper.openUriIntent and Handled is
            // returned, so the original link is dropped.
            val intent = Intent(context, MainActivity::class.java).also {
                PushModuleHelper.openUriIntent("exampleapp://home", it, context, it)
            }
            return HandleResult.Handled
        }
        // URLに対応するActionを取得
        val deeplink = customUrlMatcher.create(url)
        // URLからアクションに変換できなかった場合、HandleResult.NotMatchを返す
            ?: return HandleResult.NotMatch
        // A payment action reaching this point goes to handleScanResult with a null target, so
        // from handleUrl every payment action, AgeCheckScan included, comes back NotHandled and no
        // scanner opens.
        when (deeplink) {
            is DeepLinkAction.Screen -> {
                // The twenty screens from Home to LineLink all go through launchMainActivity and
                // then on to the Handled return at the end; FlyerCoupon, WebView and Outer each
                // build their own path.
                when (deeplink) {
                    is DeepLinkAction.Screen.Home -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.PushSettings -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.CouponTop -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.TrialCoupon -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.Campaign -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.CampaignList -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.BonusPoint -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.CalbeZaCampaign -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.VelraLix -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.VelraLixReservationList -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.SelfPay -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.EasyPaySetting -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.AgeCheck -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.PointCardManage -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.StoreSearch -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.NighttimeUnstaffed -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.TorsaVik -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.MyBox -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.Topics -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.LineLink -> {
                        deeplink.launchMainActivity(context)
                    }
                    is DeepLinkAction.Screen.FlyerCoupon -> {
                        // The flyer coupon URL goes with a fresh MainActivity intent to
                        // PushModuleHelper.openUriIntent, the same helper the not-ready path uses,
                        // and the branch then falls through to Handled.
                        val nextIntent = Intent(context, MainActivity::class.java)
                        PushModuleHelper.openUriIntent(deeplink.url, nextIntent, context, nextIntent)
                    }
                    is DeepLinkAction.Screen.WebView -> {
                        // The target page URL rides on MainActivity as the "BUNDLE_PARAMS_URL"
                        // extra, and this branch returns Handled itself rather than falling
                        // through.
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("BUNDLE_PARAMS_URL", deeplink.targetUrl)
                        context.startActivity(intent)
                        return HandleResult.Handled
                    }
                    is DeepLinkAction.Screen.Outer -> {
                        // The result follows the Boolean from openExternalLink, so a link that could
                        // not be opened reports NotHandled.
                        if (deeplink.openExternalLink(context)) {
                            return HandleResult.Handled
                        } else {
                            return HandleResult.NotHandled
                        }
                    }
                }
            }
            is DeepLinkAction.PaymentAction -> {
                // 決済に関わるいかなる操作も同じパスを通ることに注意！
                return handleScanResult(deeplink, context, null)
            }
            is DeepLinkAction.Utility -> {
                // Returning NotHandled rather than NotMatch tells the caller the URL was
                // recognized.
                return HandleResult.NotHandled
            }
            is DeepLinkAction.Navigation2 -> {
                return when (deeplink) {
                    is DeepLinkAction.Navigation2.Internal -> {
                        // The caller's internalHandler decides the result: true gives Handled and
                        // false gives NotHandled, and the router opens nothing itself.
                        if (internalHandler(deeplink.url)) {
                            HandleResult.Handled
                        } else {
                            HandleResult.NotHandled
                        }
                    }
                    is DeepLinkAction.Navigation2.External -> {
                        // Unlike Outer, this branch does not check the Boolean from
                        // openExternalLink, so an external navigation link reports Handled
                        // whatever that call returns.
                        deeplink.openExternalLink(context)
                        HandleResult.Handled
                    }
                }
            }
        }
        // Reached only by the twenty launchMainActivity screens and FlyerCoupon; every other
        // branch has already returned.
        return HandleResult.Handled
    }
}
