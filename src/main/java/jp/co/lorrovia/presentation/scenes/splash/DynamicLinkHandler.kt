/*
 * Routes the result of a Firebase Dynamic Links lookup for the splash activity. A link carrying a
 * law_link query parameter goes back through the splash screen while startup is unfinished; after
 * startup it is offered to the activity's custom URL router. A link without that parameter, or
 * data without a link, opens MainActivity and finishes the activity.
 */
package jp.co.lorrovia.presentation.scenes.splash

import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import jp.co.lorrovia.AndroidApplication
import jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter
import jp.co.lorrovia.presentation.scenes.MainActivity

internal class DynamicLinkHandler(private val activity: SplashActivity) : (PendingDynamicLinkData?) -> Unit {
    override fun invoke(pendingDynamicLinkData: PendingDynamicLinkData?) {
        if (pendingDynamicLinkData != null) {
            val deepLink = pendingDynamicLinkData.link
            pendingDynamicLinkData.clickTimestamp.toString()
            pendingDynamicLinkData.link.toString()
            pendingDynamicLinkData.extensions.toString()
            if (deepLink != null) {
                val linkUriString = deepLink.getQueryParameter("law_link")
                if (linkUriString != null) {
                    // Before startup is done, the URL is passed to the splash flow. Afterwards a
                    // NotMatch result from the router falls back to MainActivity, and the activity
                    // finishes in either case.
                    if (!AndroidApplication.startupDone) {
                        activity.navigateToSplashWithUrl(linkUriString)
                    } else {
                        if (activity.customUrlHandler.handleUrl(
                                activity,
                                linkUriString,
                                AppLinkHandler(activity)
                            ) == CustomSchemeRouter.HandleResult.NotMatch
                        ) {
                            MainActivity.startMainActivity(activity)
                        }
                        activity.finish()
                    }
                } else {
                    MainActivity.startMainActivity(activity)
                    activity.finish()
                }
            } else {
                MainActivity.startMainActivity(activity)
                activity.finish()
            }
        } else {
            // With no link data the activity is not finished here, unlike the branches above.
            if (!AndroidApplication.startupDone) {
                activity.navigateToSplash()
            } else {
                MainActivity.startMainActivity(activity)
            }
        }
    }
}
