/*
 * Extension functions turn each DeepLinkAction.Screen subtype into a navigation step. Every
 * launchMainActivity here has the same body: it builds an explicit Intent for MainActivity and
 * passes it, with the screen's url, to PushModuleHelper.openUriIntent. The screens therefore
 * differ only in the url they carry. Screen.Outer is the one exception: it opens http or https
 * urls in an external app and returns whether that start succeeded.
 */
package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util.DeepLinkAction
import app.util.Scheme
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.presentation.scenes.MainActivity

/**
 * The Intent is explicit (the MainActivity class), and no flags, action or extras are set here
 * before the hand-off.
 */
fun DeepLinkAction.Screen.Home.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    // The same Intent instance fills both intent parameters, so a change made through one argument
    // is seen through the other.
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.MyBox.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.StoreSearch.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.LineLink.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.Topics.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.AgeCheck.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.TrialCoupon.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.EasyPaySetting.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.VelraLix.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.VelraLixReservationList.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.PushSettings.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.CampaignList.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.PointCardManage.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.SelfPay.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.Campaign.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.NighttimeUnstaffed.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.TorsaVik.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

// http/https のみ外部アプリで開く
fun DeepLinkAction.Screen.Outer.openExternalLink(context: Context): Boolean {
    // Uri.parse does not validate its input. A url with no colon, such as a bare path, parses to a
    // Uri whose scheme is null.
    val uri = Uri.parse(url)
    // The elvis return leaves the whole function with false on a null scheme, so Scheme.fromScheme
    // is never called with null.
    return when(Scheme.fromScheme(uri.scheme ?: return false)) {
        // Only Http and Https reach startActivity. Any other Scheme value falls to the else branch
        // and yields false without launching anything.
        Scheme.Http,
        Scheme.Https -> {
            try {
                // NEW_TASK lets this start from an Application or Service context as well as from
                // an Activity.
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
                true
            } catch (e: ActivityNotFoundException) {
                // Returning false here, rather than swallowing the error silently as the External
                // variant does, lets the caller fall back when no app handles the uri.
                false
            }
        }
        else -> false
    }
}

/**
 * Same MainActivity hand-off as Home. Within this function, only the url that BonusPoint carries
 * changes the outcome.
 */
fun DeepLinkAction.Screen.BonusPoint.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

fun DeepLinkAction.Screen.CalbeZaCampaign.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}

/**
 * CouponTop also uses the shared MainActivity path, so any change to the Intent setup has to be
 * repeated in each of these copies.
 */
fun DeepLinkAction.Screen.CouponTop.launchMainActivity(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    PushModuleHelper.openUriIntent(url, intent, context, intent)
}
