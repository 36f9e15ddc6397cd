/*
 * Implements ItemDao for notices by sending notice rows to the Room database's noticeDao, a
 * priority setting and per-key cache times to a SecurePrefs-backed SharedPreferences, and interval
 * checks to IntervalChecker. Writes convert notices with NoticeConverter.toRoomEntity, and reads
 * map rows back through a converter built from the URL handler factory. Multi-step writes run
 * inside db.withTransaction.
 */
package jp.co.lorrovia.data.scenes.notice.storage

import android.content.Context
import androidx.core.content.edit
import androidx.room.withTransaction
import com.google.android.gms.common.util.Hex
import app.config2.IntervalInfoParams
import notice.url.NoticeConverter
import java.security.MessageDigest
import java.time.OffsetDateTime
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.data.storage.room.LaxDatabase
import app.model2.Notice
import app.model2.NoticePriority
import app.prefs2.SecurePrefs
import app.di.provider.IntervalChecker
import app.items.repo.ItemDao
import app.util.UrlHandlerFactory

/**
 * お知らせデータのローカルストレージ
 *
 * Room + SQLite + SharedPreferences を使用して
 * お知らせの保存・取得・更新・削除を行う
 */
@androidx.annotation.Keep
internal class NoticeStorage @Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val db: LaxDatabase,
    private val apiCallIntervalManager: IntervalChecker,
    customUrlMatcher: UrlHandlerFactory
) : ItemDao {

    /**
     * Every preference read and write in this class goes through this one store.
     */
    private val securePrefs: SecurePrefs = SecurePrefs(context, "52A99775-FE13-4912-9589-E760293E2E97")
    private val noticeConverter = NoticeConverter(customUrlMatcher)

    companion object {
        private const val NOTICE_PRIORITY_KEY = "a"
        // The rest of each cache key is the uppercase MD5 hex of the caller's key, so the key has
        // a fixed length whatever the input.
        private const val NOTICE_IMAGE_CACHE_KEY = "NOTICE_IMAGE_CACHE_"
    }

    /**
     * Only each messageId is used. Each one is passed to updateExistingFlag inside one
     * transaction, so a failure partway rolls back every flag already set.
     */
    override suspend fun insertItems(items: List<Notice>) {
        db.withTransaction {
            items.forEach { obj ->
                db.noticeDao.updateExistingFlag(obj.messageId)
            }
        }
    }

    /**
     * Deleting and then inserting in one transaction means the delete is rolled back if the insert
     * fails.
     */
    override suspend fun insertBatch(items: ArrayList<Notice>) {
        db.withTransaction {
            db.noticeDao.deleteByPublisher()
            db.noticeDao.insertAll(ArrayList(items.map { NoticeConverter.toRoomEntity(it) }))
        }
    }

    /**
     * Unlike insertBatch, this deletes nothing first and runs outside a transaction.
     */
    override suspend fun replaceItems(items: ArrayList<Notice>) {
        db.noticeDao.insertAll(ArrayList(items.map { NoticeConverter.toRoomEntity(it) }))
    }

    /**
     * Converts every campaign_banner row, keeps the first and returns null when there are none.
     */
    override suspend fun getFirstItem(): Notice? {
        return db.noticeDao.getByFeedType("campaign_banner").map { noticeConverter.toNoticeItem(it) }
            .firstOrNull()
    }

    override suspend fun getLatestItem(): Notice? {
        return db.noticeDao.getByFeedType("home_banner").map { noticeConverter.toNoticeItem(it) }.firstOrNull()
    }

    override suspend fun getPendingItems(): List<Notice> {
        return db.noticeDao.getAll().map { noticeConverter.toNoticeItem(it) }
    }

    override suspend fun getAllItems(): List<Notice> {
        return db.noticeDao.getByPublisher().map { noticeConverter.toNoticeItem(it) }
    }

    override suspend fun getExpiredItems(): List<Notice> {
        return db.noticeDao.getNotExisting().map { noticeConverter.toNoticeItem(it) }
    }

    override suspend fun deleteItemsByIds(item: List<String>) {
        db.noticeDao.deleteByMessageIds(item)
    }

    /**
     * Counts by loading every row from getAll, so the result matches getPendingItems().size.
     */
    override suspend fun countItems(): Int {
        return db.noticeDao.getAll().size
    }

    override suspend fun deleteExpired() {
        db.noticeDao.deleteByCategory("5")
    }

    /**
     * A set messageId takes precedence and the id is ignored. When both are null, nothing is
     * updated.
     */
    override suspend fun updateItem(item: Notice) {
        val messageId = item.messageId
        if (messageId != null) {
            db.noticeDao.updateReadFlagByMessageId(messageId)
            return
        }

        val id = item.id
        if (id != null) {
            db.noticeDao.updateReadFlagById(id.toInt())
        }
    }

    override fun getString(points: Int): String {
        return context.getString(R.string.bonus_point_notification_point_received, points)
    }

    override fun setMetadata(obj: NoticePriority) {
        // commit = true writes synchronously, so a getMetadata call right after sees the new code.
        securePrefs.sharedPrefs.edit(commit = true) { putString(NOTICE_PRIORITY_KEY, obj.code) }
    }

    override fun getMetadata(): NoticePriority {
        val string: String? = securePrefs.sharedPrefs.getString(NOTICE_PRIORITY_KEY, "")
        // A code that byCode has no entry for falls back to NoticePriority.NONE.
        val priority = NoticePriority.byCode[string]
        return priority ?: NoticePriority.NONE
    }

    override fun setSyncTime(key: String, cacheDate: OffsetDateTime) {
        val cacheKey = "${NOTICE_IMAGE_CACHE_KEY}${md5Hex(key)}"
        // Stored as OffsetDateTime.toString text, which getSyncTime reads back with
        // OffsetDateTime.parse.
        securePrefs.sharedPrefs.edit(commit = true) { putString(cacheKey, cacheDate.toString()) }
    }

    override fun getSyncTime(key: String): OffsetDateTime? {
        val cacheKey = "${NOTICE_IMAGE_CACHE_KEY}${md5Hex(key)}"
        val dateStr = securePrefs.sharedPrefs.getString(cacheKey, null)
        // Returns null when nothing was saved for this key.
        return dateStr?.let { OffsetDateTime.parse(it) }
    }

    override fun clearAll() {
        // Removes only the priority key. Cache-time entries under the image prefix stay.
        securePrefs.sharedPrefs.edit(commit = true) { remove(NOTICE_PRIORITY_KEY) }
    }

    override fun hasEntry(intervalInfo: IntervalInfoParams): Boolean {
        return apiCallIntervalManager.isIntervalPassed(intervalInfo)
    }

    override fun removeEntry(intervalInfo: IntervalInfoParams) {
        apiCallIntervalManager.clearInterval(intervalInfo)
    }

    override fun insertEntry(intervalInfo: IntervalInfoParams) {
        apiCallIntervalManager.recordInterval(intervalInfo)
    }

    /**
     * Lets callers group several of these suspend operations into one Room transaction.
     */
    override suspend fun <T> transactionWith(block: suspend () -> T): T {
        return db.withTransaction(block)
    }

    private fun md5Hex(input: String): String {
        val md5ToBytes = MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
        return Hex.bytesToStringUppercase(md5ToBytes)
    }
}
