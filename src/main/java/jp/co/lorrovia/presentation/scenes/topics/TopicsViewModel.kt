package jp.co.lorrovia.presentation.scenes.topics

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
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
    @ApplicationContext private val context: Context,
    private val topicsModel: TopicRepository,
    private val homeModel: HomeRepository
) : ViewModel() {

    /** Resume中に起動するジョブ */
    var dataJob: Job? = null

    // Resumedの状態を監視
    val isResumed = MutableLiveData<Boolean>()
    /**
     * Read-only view of isResumed for observers.
     */
    val isResumedState: LiveData<Boolean> = isResumed

    // Event
    private val pickupBannerEvent = MutableLiveData<Event2<PickupBannersUiModel>>()
    val pickupBannerEventView: LiveData<Event2<PickupBannersUiModel>>
        get() = pickupBannerEvent

    private val _topics = MutableLiveData<List<TopicItem>>()
    /**
     * An equal list does not notify observers again, so tabs and scroll are not reset by an
     * unchanged reload.
     */
    val topics: LiveData<List<TopicItem>> = Transformations.distinctUntilChanged(_topics)

    val topicSections = MediatorLiveData<List<SectionFilterUiModel>>()

    /**
     * セクションタブのVisibility
     * セクションが無い時は GONE
     * セクションがある時は VISIBLE
     */
    val emptyVisibility = MutableLiveData(View.GONE)

    /**
     * The tab list holds only Section items, kept in topic order, and Content items are ignored.
     * For example, [Section A, Content, Section B] gives tabs A and B and makes the tabs VISIBLE,
     * while a list with no sections gives no tabs and GONE.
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

            topicSections.value = displaySectionNames.map { SectionFilterUiModel(it) }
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
