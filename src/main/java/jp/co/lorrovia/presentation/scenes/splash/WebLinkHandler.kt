/*
 * A link callback that hands the URL to SplashActivity.startMainWithUrl and always returns true.
 */
package jp.co.lorrovia.presentation.scenes.splash

internal class SplashActivityLinkCallback1(private val activity: SplashActivity) : (String) -> Boolean {
    override fun invoke(linkUrl: String): Boolean {
        SplashActivity.startMainWithUrl(activity, linkUrl)
        return true
    }
}
