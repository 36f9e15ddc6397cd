package jp.co.lorrovia.data.scenes.remindnotification.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

/**
 * Room insertion adapter that writes CouponRemindNotificationEntity rows into
 * coupon_remind_notifications. createQuery gives the INSERT OR ABORT SQL with nine columns, and
 * bind fills the placeholders in that same order.
 */
class NotificationInsertionAdapter extends EntityInsertionAdapter<CouponRemindNotificationEntity> {

    public final CouponRemindNotificationDaoImpl dao;

    public NotificationInsertionAdapter(CouponRemindNotificationDaoImpl couponRemindNotificationDaoImpl, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = couponRemindNotificationDaoImpl;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) maps an id of 0 to NULL so SQLite generates the key; a non-zero id that
        // already exists aborts the insert.
        return "INSERT OR ABORT INTO `coupon_remind_notifications` (`id`,`coupon_end_date`,`push_send_date`,`push_send_start_time`,`system_push_id`,`lid_login_type`,`target_url`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CouponRemindNotificationEntity entity) {
        // Placeholder order must match the column list in createQuery: id 1, coupon_end_date 2,
        // push_send_date 3, push_send_start_time 4, system_push_id 5, lid_login_type 6, target_url
        // 7, created_at 8, updated_at 9.
        supportSQLiteStatement.bindLong(1, (long) entity.id);
        if (entity.couponEndDate == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            // Dates and times are stored as the entity's strings unchanged, so queries that
            // compare push_send_date or coupon_end_date work on the stored text.
            supportSQLiteStatement.bindString(2, entity.couponEndDate);
        }
        if (entity.pushSendDate == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, entity.pushSendDate);
        }
        if (entity.pushSendStartTime == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, entity.pushSendStartTime);
        }
        if (entity.systemPushId == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, entity.systemPushId);
        }
        if (entity.lidLoginType == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            // lidLoginType is the only nullable integer field here; it is unboxed and widened to
            // long after the null check.
            supportSQLiteStatement.bindLong(6, (long) entity.lidLoginType.intValue());
        }
        if (entity.targetUrl == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, entity.targetUrl);
        }
        // Both timestamps go through OffsetDateTimeConverter.formatDateTime, and a null result is
        // bound as SQL NULL.
        String formatDateTime = OffsetDateTimeConverter.formatDateTime(entity.createdAt);
        if (formatDateTime == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, formatDateTime);
        }
        String formatDateTime2 = OffsetDateTimeConverter.formatDateTime(entity.updatedAt);
        if (formatDateTime2 == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, formatDateTime2);
        }
    }
}
