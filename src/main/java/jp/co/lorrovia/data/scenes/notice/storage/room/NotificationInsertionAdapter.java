/*
 * Turns one NoticeEntity into the 18 bound parameters of a single insert into the notifications
 * table. Room's EntityInsertionAdapter compiles the SQL from createQuery and calls bind for each
 * entity before running the statement. Every nullable field is bound as NULL when absent. The two
 * timestamps pass through OffsetDateTimeConverter.formatDateTime first, so they are stored as
 * text. Under INSERT OR ABORT, a row that breaks a table constraint makes SQLite abort the
 * statement instead of replacing the stored row.
 */
package jp.co.lorrovia.data.scenes.notice.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

// Binds a notification row to the insert statement (the default abort strategy of NoticeDao.insertAll).
class NotificationInsertionAdapter extends EntityInsertionAdapter<NoticeEntity> {
    public final NoticeDaoImpl holder;

    /**
     * The database goes to EntityInsertionAdapter, which compiles and hands out the insert
     * statement built from createQuery.
     */
    public NotificationInsertionAdapter(final NoticeDaoImpl holder, LaxDatabase database) {
        super(database);
        this.holder = holder;
    }

    /**
     * Parameter indexes 1 to 18 follow the column list in createQuery. A null id is bound as NULL,
     * so SQLite picks the next autoincrement id.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, NoticeEntity entity) {
        // Boxed Integer values are unboxed and widened to long by bindLong, so an id of 42 is
        // bound as 42L.
        final Integer id = entity.getId();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        final String messageId = entity.getMessageId();
        if (messageId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, messageId);
        }
        final String sendDate = entity.getSendDate();
        if (sendDate == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, sendDate);
        }
        final String title = entity.getTitle();
        if (title == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, title);
        }
        final String message = entity.getMessage();
        if (message == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, message);
        }
        final String category = entity.getCategory();
        if (category == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, category);
        }
        final String targetUrl = entity.getTargetUrl();
        if (targetUrl == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, targetUrl);
        }
        // Integer columns use bindLong and text columns use bindString. Binding a field with the
        // wrong method would store the value with a different SQLite type than the other rows.
        final Integer priorityNo = entity.getPriorityNo();
        if (priorityNo == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, priorityNo);
        }
        final String campaignId = entity.getCampaignId();
        if (campaignId == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, campaignId);
        }
        final String displayStartAt = entity.getDisplayStartAt();
        if (displayStartAt == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, displayStartAt);
        }
        final String displayEndAt = entity.getDisplayEndAt();
        if (displayEndAt == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, displayEndAt);
        }
        // read_flg and existing_flg get whatever the entity carries. The set-flag statements later
        // write 1 into these columns.
        final Integer readFlg = entity.getReadFlg();
        if (readFlg == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, readFlg);
        }
        final Integer existingFlag = entity.getExistingFlag();
        if (existingFlag == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, existingFlag);
        }
        final String imageUrl = entity.getImageUrl();
        if (imageUrl == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, imageUrl);
        }
        final String feedType = entity.getFeedType();
        if (feedType == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, feedType);
        }
        // The publisher text is what the delete-by-publisher statement matches, with the value "1"
        // bound there.
        final String publisher = entity.getPublisher();
        if (publisher == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, publisher);
        }
        // The timestamp is formatted before the null check, so the column is NULL whenever the
        // formatted text is null.
        final String createdAt = OffsetDateTimeConverter.formatDateTime(entity.getCreatedAt());
        if (createdAt == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, createdAt);
        }
        final String updatedAt = OffsetDateTimeConverter.formatDateTime(entity.getUpdatedAt());
        if (updatedAt == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, updatedAt);
        }
    }

    /**
     * The column order here must match the parameter indexes in bind. Adding a column means adding
     * a placeholder and a bind call at the same position, or values land in the wrong columns.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `notifications` (`id`,`message_id`,`send_date`,`title`,`message`,`category`,`target_url`,`priority_no`,`campaign_id`,`display_start_at`,`display_end_at`,`read_flg`,`existing_flg`,`image_url`,`feed_type`,`publisher`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
