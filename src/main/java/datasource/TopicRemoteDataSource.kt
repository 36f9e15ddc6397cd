package datasource

import jp.co.lorrovia.domain.scenes.topics.entity.Topic

/**
 * トピックスのリモートデータソース。
 */
interface TopicRemoteDataSource {
    /** All topics the server lists now; throws on a failed request. */
    suspend fun fetchTopics(): List<Topic>
}
