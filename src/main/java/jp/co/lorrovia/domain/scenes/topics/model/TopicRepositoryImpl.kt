package jp.co.lorrovia.domain.scenes.topics.model

import app.auth.MemberCardView
import app.config2.IntervalPresets
import datasource.BadgeLocalDataSource
import datasource.TopicLocalDataSource
import datasource.TopicRemoteDataSource
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.home.entity.CarrierType
import jp.co.lorrovia.domain.scenes.topics.entity.Topic
import jp.co.lorrovia.utils.DateTimeUtils
import topic.TopicRepository
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import java.util.Calendar.TUESDAY
import java.util.TimeZone

/**
 * Implementation of [TopicRepository] responsible for managing remote and local
 * topics, including synchronization, filtering, and badge-check interval logic.
 *
 * It:
 * - Fetches topics from the remote data source and stores them locally
 * - Applies visibility rules based on the user's state and the carrier info
 * - Stores the next badge-check time and determines whether a new check is needed
 *   based on a weekly threshold (every Tuesday 01:00 JST)
 *
 * @property localSource Local data source for caching topics and tracking the fetch interval.
 * @property remoteSource Remote data source responsible for fetching topic data from the server.
 * @property userDataModel Provides the user state used by the visibility rules.
 * @property badgeLocal Local store for the next badge-check time.
 */
class TopicRepositoryImpl @Inject constructor(
    private val localSource: TopicLocalDataSource,
    private val remoteSource: TopicRemoteDataSource,
    private val userDataModel: MemberCardView,
    private val badgeLocal: BadgeLocalDataSource,
) : TopicRepository {

    /**
     * Stores the next Tuesday 01:00 Tokyo time at or after the given time. isCheckNeeded reports a
     * check as due once that time has passed.
     */
    override fun setLastChecked(currentDateTime: OffsetDateTime) {
        val currentMillis = currentDateTime.toInstant().toEpochMilli()
        val cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))
        cal.timeInMillis = currentMillis

        // Determine next target (Tuesday 01:00)
        cal[DAY_OF_WEEK] = TUESDAY
        cal[HOUR_OF_DAY] = 0
        cal.clear(MINUTE)
        cal.clear(SECOND)
        cal.clear(MILLISECOND)
        // Hour 0 plus one hour gives 01:00. Tokyo has no daylight saving, so this is always 01:00
        // local.
        cal.add(HOUR_OF_DAY, 1) // 01:00

        var targetMillis = cal.timeInMillis
        // If now is already past this Tuesday 01:00, schedule next Tuesday 01:00
        if (currentMillis > targetMillis) {
            cal.add(DAY_OF_MONTH, 7)
            targetMillis = cal.timeInMillis
        }

        val targetDateTime = DateTimeUtils.epochToOffsetDateTime(targetMillis)
        badgeLocal.setUpdateDayTime(targetDateTime)
    }

    override suspend fun getTopics(carrierInfo: CarrierType): List<Topic> {
        val interval = IntervalPresets.Topics.interval

        // Refresh from remote only once the fetch interval has elapsed
        if (localSource.isApiCallAllowed(interval)) {
            // A failed fetch is swallowed and the cached topics are still returned. The interval
            // stays unmarked, so the next call tries again.
            runCatching { remoteSource.fetchTopics() }
                .onSuccess { remoteTopics ->
                    localSource.saveTopics(remoteTopics)
                    // Marked only after the save succeeds.
                    localSource.recordApiCall(interval)

                }
        }

        // Topics with an empty section name or destination URL are dropped before the display
        // condition is checked.
        return localSource.loadTopics().filter {
            val now = System.currentTimeMillis()
            val isVerified = userDataModel.isVerified

            val section = it.sectionName
            val imageUrl = it.destinationUrl
            !section.isNullOrEmpty() && !imageUrl.isNullOrEmpty() && it.displayCondition.isVisible(now, isVerified, carrierInfo)
        }
    }

    override fun isCheckNeeded(currentDateTime: OffsetDateTime): Boolean {
        val lastChecked = badgeLocal.getUpdateDayTime()
        // Due when nothing is stored or the stored target has strictly passed, since
        // OffsetDateTime orders by instant first.
        return lastChecked == null || currentDateTime > lastChecked
    }
}
