/*
 * Holds the topics screen's state: a resume flag, one-shot pickup banner events, the topic list,
 * and the section tabs and tab visibility derived from it. loadTopics hands this model to
 * LoadTopicsLambda. The fragment starts it on resume and keeps the job in dataJob. Each value
 * emitted by topics rebuilds topicSections and emptyVisibility in the init block.
 */
package jp.co.lorrovia.presentation.scenes.topics

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import jp.co.lorrovia.utils.Transformations
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.home.HomeRepository
import javax.inject.Inject
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannersUiModel
import jp.co.lorrovia.presentation.scenes.topics.topic.SectionFilterUiModel
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicItem
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.Job
import topic.TopicRepository

/**
 * トピックス画面のViewModel
 */
@HiltViewModel
class TopicsViewModel @Inject constructor(
    @ApplicationContext internal val appContext: Context,
    internal val topicsModel: TopicRepository,
    internal val homeModel: HomeRepository
) : ViewModel() {

    /** Resume中に起動するジョブ */
    var dataJob: Job? = null

    // Resumedの状態を監視
    val isResumed = MutableLiveData<Boolean>()
    /**
     * Read-only view of isResumed for observers; only the fragment writes isResumed.
     */
    val isResumedState: LiveData<Boolean> = isResumed

    // Event
    internal val pickupBannerEvent = MutableLiveData<Event2<PickupBannersUiModel>>()
    /**
     * Read-only view of pickupBannerEvent; the fragment consumes it through an EventObserver.
     */
    val pickupBannerEventView: LiveData<Event2<PickupBannersUiModel>>
        get() = pickupBannerEvent

    /**
     * The writable source; observers, including topicSections below, read topics instead.
     */
    internal val topicsSource = MutableLiveData<List<TopicItem>>()
    val topics: LiveData<List<TopicItem>> = Transformations.distinctUntilChanged(topicsSource)

    /**
     * Its only source is topics, added in init. A MediatorLiveData updates from its sources only
     * while it has an active observer.
     */
    internal val topicSections = MediatorLiveData<List<SectionFilterUiModel>>()

    /**
     * セクションタブのVisibility
     * セクションが無い時は GONE
     * セクションがある時は VISIBLE
     */
    val emptyVisibility = MutableLiveData(View.GONE)

    /**
     * Loads the pickup banners and the topics of the device's region into this model.
     */
    suspend fun loadTopics() = LoadTopicsLambda(this).invoke()

    /**
     * Example: topics [Section A, Content, Section B, Content] give tabs [A, B] and VISIBLE. A
     * list with no Section items gives no tabs and GONE.
     */
    init {
        // topics の中の Section をtabに変換する
        topicSections.addSource(topics) {
            // 一度大セクションのリストを抜き出す
            val displaySectionNames = it.mapNotNull { item ->
                when (item) {
                    is TopicItem.Section -> item.item.sectionName
                    else -> null
                }
            }

            // One tab per Section item, in list order; two Section items with the same name give
            // two tabs.
            topicSections.value = displaySectionNames.map { SectionFilterUiModel(it) }
            // Inside with(), this is the isEmpty result.
            with(displaySectionNames.isEmpty()) {
                emptyVisibility.value = if (this) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }
}
