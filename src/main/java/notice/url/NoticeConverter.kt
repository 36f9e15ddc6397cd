/*
 * Converts notices both ways between the stored NoticeEntity and the UI Notice. toNoticeItem is an
 * instance method because it needs the injected UrlHandlerFactory to turn targetUrl into
 * customUrl. The reverse, toRoomEntity, sits in the companion and needs no instance. In the
 * entity, dates are yyyyMMddHHmmss strings and booleans are 1/0 flags. In Notice they are
 * OffsetDateTime values and booleans.
 */
package notice.url

import app.model2.Notice
import app.util.UrlHandlerFactory
import java.time.OffsetDateTime
import jp.co.lorrovia.data.scenes.notice.storage.room.NoticeEntity
import jp.co.lorrovia.utils.DateTimeUtils

/**
 * 対象 URL 文字列からカスタムURLを判定する
 *
 * Notice Entity を UI 側のデータ構造へ、またその逆の処理を行う
 */
class NoticeConverter (
    private val customUrlMatcher: UrlHandlerFactory
) {

    /**
     * Keys with no matching entry fall back to OTHER, INFORMATION and BRAZE, and a null priorityNo
     * becomes 99. A flag counts as true only when it equals 1, so 0, 2 or null all give false.
     */
    fun toNoticeItem(item: NoticeEntity): Notice {
        return Notice(
            id = item.id?.toLong(),
            messageId = item.messageId,
            title = item.title,
            message = item.message,
            sendDate = DateTimeUtils.parseDateTime(
                item.sendDate,
                "yyyyMMddHHmmss",
                true
            ),
            category = Notice.NoticeCategory.entries.firstOrNull {
                it.key == item.category
            } ?: Notice.NoticeCategory.OTHER,
            contentUrl = item.targetUrl,
            imageUrl = item.imageUrl,
            priority = item.priorityNo ?: 99,
            campaignId = item.campaignId,
            startDate = DateTimeUtils.parseDateTime(
                item.displayStartAt,
                "yyyyMMddHHmmss",
                true
            ),
            endDate = DateTimeUtils.parseDateTime(
                item.displayEndAt,
                "yyyyMMddHHmmss",
                true
            ),
            isRead = item.readFlg == 1,
            isExisting = item.existingFlag == 1,

            feedType = (Notice.NoticeFeedType.entries.firstOrNull {
                it.key == item.feedType
            } ?: Notice.NoticeFeedType.INFORMATION),
            publisher = (Notice.NoticePublisher.entries.firstOrNull {
                it.key == item.publisher
            } ?: Notice.NoticePublisher.BRAZE),

            // UrlHandlerFactory の create(url: String) でURLをstringからTypeを変換・取得
            customUrl = item.targetUrl?.let { customUrlMatcher.create(it) },
        )
    }

    companion object {
        /**
         *  Notice のプロパティに応じて Notice Entity クラスを生成
         */
        fun toRoomEntity(item: Notice) = run {
            // Each timestamp comes from its own now() call, so the two can differ slightly. Every
            // conversion stamps both with the current time.
            val lastModified =  OffsetDateTime.now()
            val createdDate = OffsetDateTime.now()
            // Mirrors toNoticeItem: the three enums are stored by their key and the two booleans
            // become 1 or 0. id narrows from Long with toInt(), which keeps only the low 32 bits.
            NoticeEntity(
                id = item.id?.toInt(),
                messageId = item.messageId,
                sendDate = DateTimeUtils.formatOrNull("yyyyMMddHHmmss", item.sendDate),
                title = item.title,
                message = item.message,
                category = item.category.key,
                targetUrl = item.contentUrl,
                priorityNo = item.priority,
                campaignId = item.campaignId,
                displayStartAt = DateTimeUtils.formatOrNull("yyyyMMddHHmmss", item.startDate),
                displayEndAt = DateTimeUtils.formatOrNull("yyyyMMddHHmmss", item.endDate),
                readFlg = if (item.isRead) 1 else 0,
                existingFlag = if (item.isExisting) 1 else 0,
                imageUrl = item.imageUrl,
                feedType = item.feedType.key,
                publisher = item.publisher.key,
                createdAt = createdDate,
                updatedAt = lastModified,
            )
        }
    }

    /**
     * Pairs each kind with a string value; nothing in this file reads it.
     */
    enum class NoticeKind(val value: String) {
		PRIORITY("law_priority"),
		CATEGORY("law_category"),
    }
}
