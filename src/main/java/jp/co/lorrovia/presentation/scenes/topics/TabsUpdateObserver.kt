/*
 * Rebuilds the section tabs whenever the section filter list changes. A tab click finds the first
 * section header with that tab's name in the current topics and smooth-scrolls the list so that
 * header snaps to the top, then logs an analytics event. After building the tabs, it restores the
 * previously selected tab and scroll position. That restore happens only when a saved tab name
 * exists and the topics, ignoring dividers and empty items, match the ones shown before.
 */
package jp.co.lorrovia.presentation.scenes.topics

import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.topics.topic.SectionFilterUiModel
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicItem

internal class TabsUpdateObserver(private val fragment: TopicsFragment) :
    (List<SectionFilterUiModel>) -> Unit {
    override fun invoke(list: List<SectionFilterUiModel>) {
        val linearLayoutManager =
            fragment.binding.pagerList.layoutManager as? LinearLayoutManager
        // Dividers and empty placeholders are ignored, so only real topic content decides whether
        // the list has changed.
        val prevTopics = fragment.prevTopics?.filter { it !is TopicItem.Divider && it !is TopicItem.Empty }
        val filteredList =
            fragment.viewModel.topics.value?.filter { it !is TopicItem.Divider && it !is TopicItem.Empty }
        val smoothScroller =
            TopSnapScroller(fragment.context as ViewComponentManager.FragmentContextWrapper?)
        // All tabs are cleared first, so each call rebuilds the full set in list order.
        fragment.binding.tabLayout.removeAllTabs()
        list.forEachIndexed { index, uiModel ->
            fragment.binding.tabLayout.newTab().apply {
                setText(uiModel.sectionName)
                this.view.setOnClickListener {
                    val topicsList = fragment.viewModel.topics.value ?: return@setOnClickListener
                    val position =
                        topicsList.indexOfFirst { topic ->
                            topic is TopicItem.Section && topic.item.sectionName == uiModel.sectionName
                        }
                    fragment.tabSyncPending = true
                    smoothScroller.targetPosition = position
                    linearLayoutManager?.startSmoothScroll(smoothScroller)
                    fragment.sendFirebaseAnalyticsEvent("select_content") {
                        param("content_type", "topics_bnr")
                        param("item_id", "tab_topics")
                        // The tab index is sent one-based.
                        param("index", (index + 1).toString())
                        param("section", (uiModel.sectionName ?: ""))
                    }
                }

                // Only the first tab added is selected, because tabCount is 0 just for that one.
                fragment.binding.tabLayout.addTab(this, fragment.binding.tabLayout.tabCount == 0)
            }
        }
        // Restore the previously selected tab and scroll position only when the topics are unchanged
        if (fragment.prevSelectedTabName.isNullOrEmpty() || prevTopics != filteredList) return

        val index =
            fragment.viewModel.topicSections.value?.indexOfFirst { it.sectionName == fragment.prevSelectedTabName }
        // The saved name is cleared so the restore happens at most once for each saved name.
        fragment.prevSelectedTabName = null

        index?.let { sectionIndex ->
            fragment.binding.tabLayout.getTabAt(sectionIndex)?.select()
            fragment.prevTopicsScrollPosition?.let {
                linearLayoutManager?.scrollToPositionWithOffset(
                    it,
                    0
                )
            }
        }
    }
}
