/*
 * Sends an External deep link's url out of the app. Unlike Screen.Outer, it applies no scheme
 * check and returns nothing, so a missing handler cannot be told from success.
 */
package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util.DeepLinkAction

/**
 * 外部 URL を OS の ACTION_VIEW でブラウザ/外部アプリに丸投げ。
 * ActivityNotFoundException は黙って無視する。
 */
fun DeepLinkAction.Navigation2.External.openExternalLink(context: Context) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // NEW_TASK is needed because the Context may not be an Activity, and Android requires
            // that flag to start an activity from a non-Activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // 受け取り側アプリが無い場合は無視
    }
}
