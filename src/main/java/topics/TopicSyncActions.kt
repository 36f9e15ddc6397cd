/*
 * Declares suspending sync, refresh and clear operations on topics, each returning a nullable
 * Unit.
 */
package topics

interface TopicSyncActions {
    /** 同期処理 */
    suspend fun syncTopics(): Unit?

    /** 再取得処理 */
    suspend fun refreshTopics(): Unit?

    /** クリア処理 */
    suspend fun clearTopics(): Unit?
}
