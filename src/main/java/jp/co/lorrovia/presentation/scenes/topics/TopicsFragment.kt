/*
 * Shows the topics screen: a banner list (topicsList) that scrolls itself sideways, and a topic
 * list (pagerList) whose first visible item decides which section tab is selected. State saved in
 * the Bundle is read back in onCreateView. onResume launches viewModel.loadTopics and stores the
 * job so that onPause can cancel it. Observers registered in onViewCreated pass each LiveData
 * value to a handler class that receives this fragment. While tabSyncPending is true, scrolling
 * does not move the tab; the flag is cleared once the scroll state becomes idle or dragging.
 */
package jp.co.lorrovia.presentation.scenes.topics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannerAdapter
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannerItemDecoration
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannerTouchListener
import jp.co.lorrovia.presentation.scenes.logScreenEvent
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicAdapter
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicItem
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicsItemDecoration
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * トピックスの表示を担うFragment
 *
 * - ピックアップバナーの表示と自動スクロール
 * - 表示されているスクロール位置のセクションをTabに反映
 */
@AndroidEntryPoint
class TopicsFragment : Hilt_TopicsFragment() {

    /**
     * Set in onCreateView; onSaveInstanceState checks isInitialized because it can run before a
     * view exists.
     */
    internal lateinit var binding: jp.co.lorrovia.databinding.TopicsBinding

    @Inject
    lateinit var customUrlHandler: CustomSchemeRouter

    internal val viewModel: TopicsViewModel by activityViewModels()

    internal lateinit var topicsAdapter: TopicAdapter

    // ピックアップバナー
    internal lateinit var pickupBannerAdapter: PickupBannerAdapter
    /**
     * startAutoScroll returns without scrolling while this is false, so auto scrolling is off by
     * default.
     */
    internal var autoScrollEnabled = false
    /**
     * Holds the running auto-scroll coroutine, so a new start, a touch on the banners, or onPause
     * can cancel it first.
     */
    private var autoScrollJob: Job? = null

    // 復元用の状態
    internal var prevSelectedTabName: String? = null
    /**
     * Null unless a saved Bundle held the topics key.
     */
    internal var prevTopics: ArrayList<TopicItem>? = null
    internal var prevTopicsScrollPosition: Int? = null

    // タブ選択とScroll位置のデータがまだ連動していないことを表すフラグ
    internal var tabSyncPending: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        savedInstanceState?.let {
            prevSelectedTabName = it.getString(KEY_PREV_SELECTED_TAB_NAME)
            prevTopics = it.getParcelableArrayList(KEY_PREV_TOPICS)
            // Bundle.getInt returns 0 when the key is absent, so after any restore this is 0
            // rather than null if no scroll position was saved.
            prevTopicsScrollPosition = it.getInt(KEY_PREV_TOPICS_SCROLL_POSITION)
        }

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_topics,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewModel = viewModel

        // ピックアップバナーSetUp
        binding.topicsList.run {
            // The adapter receives topicsList's layout manager as it is at this point, plus this
            // fragment and a click handler bound to it.
            pickupBannerAdapter = PickupBannerAdapter(
                layoutManager,
                this@TopicsFragment,
                PickupBannerClickHandler(this@TopicsFragment)
            )
            adapter = pickupBannerAdapter
            context?.let {
                addItemDecoration(PickupBannerItemDecoration(it))
            }

            // One callback cancels auto scrolling when the user touches the banners; the other
            // restarts it after a 5000 ms delay.
            addOnItemTouchListener(
                PickupBannerTouchListener(
                    { autoScrollJob?.cancel() },
                    { startAutoScroll(5000L) }
                )
            )

            topicsAdapter = TopicAdapter(TopicClickHandler(this@TopicsFragment))

            // トピックスRecyclerView
            binding.pagerList.run {
                context?.let {
                    addItemDecoration(TopicsItemDecoration(it))
                }

                // Scroll-driven tab updates run only here; onScrolled skips them while a sync is
                // pending.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            if (tabSyncPending) {
                                syncTabWithScroll()
                                // From now on, each onScrolled call updates the tab again.
                                tabSyncPending = false
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // 同期待ちの間はタブを更新しない
                        if (tabSyncPending) return

                        super.onScrolled(recyclerView, dx, dy)
                        syncTabWithScroll()
                    }
                })
            }
        }

        return binding.root
    }

    /**
     * Cancels the load started in onResume and the banner loop. Setting isResumed to false reaches
     * LoadingStateHandler through isResumedState.
     */
    override fun onPause() {
        super.onPause()
        viewModel.run {
            dataJob?.cancel()
            isResumed.value = false
        }
        autoScrollJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            isResumed.value = true
            // Launched in the view model's scope rather than the fragment's, so the load stops
            // only when onPause cancels dataJob; each resume starts a fresh load.
            viewModel.dataJob = viewModelScope.launch {
                loadTopics()
            }
        }

        logFirebaseEvent("screen_view", "screen_name", "topics")
        logScreenEvent("topics_messaging")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // getTabAt returns null when no tab is selected (position -1), so a null tab name is
        // saved.
        if (::binding.isInitialized) {
            val selectedTab =
                binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)
            outState.putString(KEY_PREV_SELECTED_TAB_NAME, selectedTab?.text?.toString())

            // findFirstVisibleItemPosition gives -1 when nothing is visible, and that -1 is saved
            // as the position.
            val scrollPosition =
                (binding.pagerList.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            scrollPosition?.let {
                outState.putInt(KEY_PREV_TOPICS_SCROLL_POSITION, it)
            }
        }
        viewModel.topics.value?.let {
            // 表示中のトピックスを保存する
            val p = ArrayList(it)
            outState.putParcelableArrayList(KEY_PREV_TOPICS, p)
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed and
     * added again with a new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // AAC Events

            isResumedState.observe(
                viewLifecycleOwner,
                Observer(LoadingStateHandler(this@TopicsFragment))
            )

            pickupBannerEventView.observe(
                viewLifecycleOwner,
                EventObserver(PickupBannerObserver(this@TopicsFragment))
            )

            topics.observe(
                viewLifecycleOwner,
                Observer(TopicsListObserver(this@TopicsFragment))
            )

            // セクション一覧が更新された時
            topicSections.observe(viewLifecycleOwner, Observer(TabsUpdateObserver(this@TopicsFragment)))
        }
    }

    /**
     * スクロール位置のセクションをTabのUIに反映する
     */
    private fun syncTabWithScroll() {
        // Gets the list's first visible position and reads the topic at that index in
        // viewModel.topics. It finds the first section tab with the same sectionName and selects
        // that tab if it is not already selected. Example: the first visible item is index 3, a
        // Content in section "B", and the sections are [A, B], so tab 1 is selected.
        val layoutManager =
            (binding.pagerList.layoutManager as? LinearLayoutManager)
        val visiblePosition = layoutManager?.findFirstVisibleItemPosition()
        // Null only when pagerList has no LinearLayoutManager.
        if (visiblePosition == null) {
            return
        }

        // Tabのインデックス更新
        val topic = viewModel.topics.value?.getOrNull(visiblePosition)
        // A position of -1 or out of range gives a null topic, so no tab matches, the index is -1,
        // and getTabAt(-1) returns null, so nothing is selected.
        val findTabIndex = viewModel.topicSections.value?.indexOfFirst {
            when (topic) {
                is TopicItem.Section -> it.sectionName == topic.item.sectionName
                is TopicItem.Content -> it.sectionName == topic.item.sectionName
                else -> false
            }
        }
        if (findTabIndex != null) {
            // 同期待ちの間はタブを選択しない
            if (!tabSyncPending) {
                // Skips select() when that tab is already selected.
                if (binding.tabLayout.selectedTabPosition != findTabIndex) {
                    val find = binding.tabLayout.getTabAt(findTabIndex)
                    find?.select()
                }
            }
        }
    }

    /**
     * 自動スクロールを開始する
     *
     * 実行中の自動スクロールを止め、有効な場合は指定時間待ってから開始する
     */
    internal fun startAutoScroll(delayMs: Long) {
        // 実行中の自動スクロールを止める
        autoScrollJob?.cancel()
        // The cancel runs before the enabled check, so calling this while disabled still stops any
        // running loop.
        if (!autoScrollEnabled) return

        val recyclerView = binding.topicsList
        // A hard cast: it throws if topicsList does not use a LinearLayoutManager.
        val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
        // Runs in the fragment's lifecycleScope on the main thread, since it touches views.
        autoScrollJob = lifecycleScope.launch(Dispatchers.Main) {
            // 遅延
            delay(delayMs)
            // Ends when the job is cancelled; the delay calls also throw on cancellation.
            while (isActive) {
                // 現在表示されているアイテムの右端までスクロールする
                val baseViewPosition = layoutManager.findFirstVisibleItemPosition()
                val viewHolder = layoutManager.findViewByPosition(baseViewPosition)
                // Scrolls by the right edge of the first visible banner, which brings the next
                // banner to the start. Example: a right edge at 300 px gives a 300 px scroll over
                // 500 ms, repeated every 4000 ms. If no view is found, it scrolls by 0.
                val scrollValue = viewHolder?.right ?: 0
                recyclerView.smoothScrollBy(
                    scrollValue,
                    0,
                    null,
                    500
                )
                delay(4000L)
            }
        }
    }

    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and onCreateView.
         */
        private const val KEY_PREV_SELECTED_TAB_NAME: String = "KEY_PREV_SELECTED_TAB_NAME"
        private const val KEY_PREV_TOPICS: String = "KEY_PREV_TOPICS"
        private const val KEY_PREV_TOPICS_SCROLL_POSITION: String =
            "KEY_PREV_TOPICS_SCROLL_POSITION"
        private const val DEFAULT_INDEX: Int = 0
    }
}
