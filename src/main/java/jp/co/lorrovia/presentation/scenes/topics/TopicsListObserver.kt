/*
 * Rebuilds the topic grid for every new topic list. It creates a fresh adapter whose click handler
 * logs an analytics event with a one-based index. For items that have a destination URL, the
 * handler passes that URL to the fragment's URL handler along with a lambda that opens the web
 * view screen with the content title shown. The grid layout manager is then rebuilt around the new
 * adapter, the adapter is swapped in, and the list is submitted.
 */
package jp.co.lorrovia.presentation.scenes.topics

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicAdapter
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicItem
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicsGridLayoutManager

internal class TopicsListObserver(private val fragment: TopicsFragment) : (List<TopicItem>) -> Unit {
    override fun invoke(list: List<TopicItem>) {
        fragment.topicsAdapter = TopicAdapter { content ->
            fragment.sendFirebaseAnalyticsEvent("select_content") {
                param("content_type", "topics_bnr")
                param("item_id", content.item.title ?: "")
                param("url", content.item.destinationUrl ?: "")
                param("index", (content.index + 1).toString())
                param("section", (content.item.sectionName ?: ""))
            }
            // Nothing opens when the fragment has no context or the item has no URL, but the
            // analytics event above is still sent.
            fragment.context?.let { context ->
                content.item.destinationUrl?.let {
                    fragment.customUrlHandler.handleUrl(context, it) {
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
        // The layout manager is given the new adapter, so it is replaced every time the adapter
        // is.
        fragment.binding.pagerList.context?.let {
            fragment.binding.pagerList.layoutManager = TopicsGridLayoutManager(it, fragment.topicsAdapter)
        }
        fragment.binding.pagerList.swapAdapter(fragment.topicsAdapter, true)
        fragment.topicsAdapter.submitList(list)
    }
}
