/*
 * Loads the pickup banners and the topics list for the region matched from the SIM operator, and
 * publishes both to the view model. A failed or null banner load still posts an empty banner
 * model. A failed topics load leaves topicsSource as it was. isResumed is cleared at the end in
 * every case.
 */
package jp.co.lorrovia.presentation.scenes.topics

import android.content.Context.TELEPHONY_SERVICE
import android.telephony.TelephonyManager
import jp.co.lorrovia.domain.scenes.home.entity.CarrierType
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannersUiModel
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicItem
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicItem.Content
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicItem.Divider
import jp.co.lorrovia.presentation.scenes.topics.topic.TopicItem.Section
import jp.co.lorrovia.utils.CarrierHolder
import jp.co.lorrovia.utils.Event
import kotlin.comparisons.compareBy
import kotlin.comparisons.nullsLast

internal class LoadTopicsLambda(private val viewModel: TopicsViewModel){
    suspend fun invoke() {
        val carrier: String = (viewModel.appContext.getSystemService(TELEPHONY_SERVICE) as TelephonyManager).simOperator
        val region: CarrierType = CarrierHolder.CarrierMatcher.fromSimOperator(carrier)

        // A null result and any exception both post an empty banner list, so the banner observer
        // always gets an event.
        runCatching {viewModel.homeModel.getHomeSections(region)}
            .onSuccess {
                viewModel.pickupBannerEvent.value = Event(PickupBannersUiModel(it ?: emptyList()))
        }.onFailure {
            viewModel.pickupBannerEvent.value = Event(PickupBannersUiModel(emptyList()))
        }

        // If getTopics or any step below throws, topicsSource keeps its previous value.
        runCatching {
            viewModel.topicsModel.getTopics(region)
                .groupBy { it.sectionOrder to it.sectionName }
                .values
                .sortedWith(compareBy(nullsLast(naturalOrder<Int>())) { it[0].sectionOrder?.toIntOrNull() })
                .let {
                    val topicList = mutableListOf<TopicItem>()
                    // The index runs across all sections, so each Content gets a distinct index; a
                    // section of two followed by a section of one yields 0, 1, 2.
                    var index = 0
                    it.forEachIndexed { i, topics ->
                        val topicContent = topics.sortedWith(compareBy(nullsLast(naturalOrder<Int>())) { it.order?.toIntOrNull() })
                        // groupBy never yields an empty group, so topicContent[0] exists and
                        // becomes the section header.
                        val sectionList = listOf<TopicItem>(Section(topicContent[0])) + topicContent.map { Content(index++, it) }
                        // A Divider follows every section except the last.
                        val sectionListWithDivider: MutableList<TopicItem> = (if (i != it.size - 1) { sectionList + Divider } else { sectionList }).toMutableList()
                        topicList += sectionListWithDivider
                    }
                    topicList.ifEmpty { listOf(TopicItem.Empty) }
                }
        }.onSuccess {
            viewModel.topicsSource.value = it
        }
        viewModel.isResumed.value = false
    }
}
