/*
 * Keeps topics in the Room database and delegates the throttling of API calls to IntervalChecker.
 * saveTopics turns each Topic into a TopicsEntity row and inserts them in one batch. loadTopics
 * maps every stored row back into a Topic with the reverse field pairing, and deleteTopics clears
 * the table. isApiCallAllowed and recordApiCall pass the given IntervalInfoParams straight to the
 * same IntervalChecker.
 */
package jp.co.lorrovia.data.scenes.topics.storage

import android.content.Context
import app.config2.IntervalInfoParams
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.topics.storage.room.TopicsEntity
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.domain.scenes.topics.entity.Topic
import datasource.TopicLocalDataSource
import app.di.provider.IntervalChecker
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Topic関連ローカルデータソース
 */
class TopicsLocalDataSource @Inject constructor(
    @ApplicationContext context: Context,
    /** データベース操作 */
    private val db: LaxDatabase,
    /** API呼び出し間隔マネージャ */
    private val apiCallIntervalManager: IntervalChecker,
) : TopicLocalDataSource {
    /**
     * API呼び出しが許可されるか判定
     *
     * @param intervalInfo API呼び出しの間隔
     * @return true API 呼び出しが許可されている場合、false API 呼び出しが許可されていない場合
     */
    override fun isApiCallAllowed(intervalInfo: IntervalInfoParams): Boolean =
        apiCallIntervalManager.isIntervalPassed(intervalInfo)

    /**
     * 呼び出し履歴を記録する
     * @param intervalInfo API呼び出しの間隔
     */
    override fun recordApiCall(intervalInfo: IntervalInfoParams) {
        // Writes to the same IntervalChecker that isApiCallAllowed queries.
        apiCallIntervalManager.recordInterval(intervalInfo)
    }

    /**
     * トピックをDBに登録
     *
     * @param topicList トピックリスト
     */
    override suspend fun saveTopics(topicList: List<Topic>) {
        // Both the save and the load path go through this single DAO.
        val topicsDao = db.topicsDao

        val insertTopicDatas = mutableListOf<TopicsEntity>()

        // An empty topicList yields an empty batch passed to insertAll.
        for (topic in topicList) {
            // The fields are renamed here: sectionOrder becomes sectionNo, order becomes no,
            // imageUrl becomes image, destinationUrl becomes url, and startDate/endDate become
            // start/end. loadTopics reverses exactly this pairing, so a field added here must be
            // added there as well.
            insertTopicDatas.add(
                TopicsEntity(
                sectionName = topic.sectionName,
                sectionNo = topic.sectionOrder,
                no = topic.order,
                title = topic.title,
                image = topic.imageUrl,
                url = topic.destinationUrl,
                start = topic.startDate,
                end = topic.endDate,
                apli = topic.apli,
                platform = topic.platform,
                appVersion = topic.appVersion,
                carrierNumber = topic.carrierNumber
            ))
        }

        // Rows already stored are not removed here unless deleteTopics runs first. How a duplicate
        // key is treated depends on the DAO's insertAll.
        topicsDao.insertAll(insertTopicDatas)
    }

    /**
     * すべてのトピックを削除する
     */
    override suspend fun deleteTopics() {
        // Removes every row, after which loadTopics returns an empty list.
        db.topicsDao.deleteAll()
    }

    /**
     * DBに登録されているトピックを全件取得する
     *
     * @return 登録されているトピック
     */
    override suspend fun loadTopics(): List<Topic> {
        // Rows come back in whatever order getAll yields. An empty table gives an empty list.
        return db.topicsDao.getAll().map { record ->
            Topic(
                sectionName = record.sectionName,
                sectionOrder = record.sectionNo,
                order = record.no,
                title = record.title,
                imageUrl = record.image,
                destinationUrl = record.url,
                startDate = record.start,
                endDate = record.end,
                apli = record.apli,
                platform = record.platform,
                appVersion = record.appVersion,
                carrierNumber = record.carrierNumber
            )
        }
    }
}
