package datasource

import app.config2.IntervalInfoParams
import jp.co.lorrovia.domain.scenes.topics.entity.Topic

/**
 * トピックスのローカルデータソース: 保存したトピックスと、取得APIの呼び出し間隔。
 */
interface TopicLocalDataSource {
    /** true when the interval has passed since the last recorded call. */
    fun isApiCallAllowed(intervalInfo: IntervalInfoParams): Boolean

    fun recordApiCall(intervalInfo: IntervalInfoParams)

    suspend fun saveTopics(topicList: List<Topic>)

    suspend fun deleteTopics()

    suspend fun loadTopics(): List<Topic>
}
