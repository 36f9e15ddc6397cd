/*
 * Declares a time-based check for whether topics need fetching, a topic lookup for each carrier
 * type, and a way to record the time of the last check.
 */
package topic

import jp.co.lorrovia.domain.scenes.home.entity.CarrierType
import jp.co.lorrovia.domain.scenes.topics.entity.Topic
import java.time.OffsetDateTime

interface TopicRepository {
    fun isCheckNeeded(now: OffsetDateTime): Boolean
    suspend fun getTopics(carrierType: CarrierType): List<Topic>
    fun setLastChecked(now: OffsetDateTime)

    companion object {
    }
}
