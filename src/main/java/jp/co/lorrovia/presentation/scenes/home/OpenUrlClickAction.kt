/*
 * Handles a URL tap on the home screen. It logs a select_content event with the
 * SporderBannerAnalyticsAction parameters, then hands the URL to customUrlHandler with
 * OpenUrlInWebViewAction as the callback.
 */
package jp.co.lorrovia.presentation.scenes.home

internal class OpenUrlClickAction(private val fragment: HomeFragment) : (String) -> Unit {

    override fun invoke(url: String) {
        fragment.logFirebaseEventWithBuilder(
            event = "select_content",
            parameter = SporderBannerAnalyticsAction
        )
        // When the fragment has no context, only the analytics event is logged.
        fragment.context?.let { context ->
            fragment.customUrlHandler.handleUrl(
                context,
                url,
                OpenUrlInWebViewAction(fragment, url)
            )
        }
    }
}
