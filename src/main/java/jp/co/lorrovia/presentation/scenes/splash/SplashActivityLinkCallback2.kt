/*
 * A link callback that passes the URL to SplashActivity.startMainWithUrl and always reports it
 * handled.
 */
package jp.co.lorrovia.presentation.scenes.splash

internal class AppLinkHandler(private val activity: SplashActivity) : (String) -> Boolean {
    override fun invoke(linkUrl: String): Boolean {
        SplashActivity.startMainWithUrl(activity, linkUrl)
        return true
    }
}
