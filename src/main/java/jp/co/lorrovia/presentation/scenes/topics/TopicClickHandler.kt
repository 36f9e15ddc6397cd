/*
 * Logs a tapped topic row as select_content with content_type topics_bnr, then hands its
 * destination URL to the fragment's customUrlHandler; the lambda passed along opens the web view
 * screen with that URL and the content title shown.
 */
package jp.co.lorrovia.presentation.scenes.topics

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicItem

/**
 * A tap on a topic row: logs the selection, then opens its URL through the custom-scheme router,
 * falling back to the web view screen.
 */
internal class TopicClickHandler(private val fragment: TopicsFragment) : (TopicItem.Content) -> Unit {
    override fun invoke(content: TopicItem.Content) {
        fragment.sendFirebaseAnalyticsEvent("select_content") {
            param("content_type", "topics_bnr")
            param("item_id", content.item.title ?: "")
            param("url", content.item.destinationUrl ?: "")
            // Analytics index is 1-based.
            param("index", (content.index + 1).toString())
            // A missing title, URL or section is sent as an empty string, so every event carries
            // all five parameters.
            param("section", (content.item.sectionName ?: ""))
        }
        // Without a context (fragment detached) or a URL, only the analytics event goes out and
        // nothing opens.
        fragment.context?.let { context ->
            content.item.destinationUrl?.let {
                fragment.customUrlHandler.handleUrl(context, it) {
                    // Null when the fragment has no view; navigateTo receives it as it is.
                    val navController = fragment.view?.let { view -> Navigation.findNavController(view) }
                    val bundle = bundleOf(
                        "URL" to (content.item.destinationUrl ?: ""),
                        "SHOW_CONTENT_TITLE" to true
                    )
                    fragment.navigateTo(
                        navController,
                        R.id.topicsFragment,
                        R.id.action_topicsFragment_to_webViewActivity,
                        bundle
                    )
                    true
                }
            }
        }
    }
}
