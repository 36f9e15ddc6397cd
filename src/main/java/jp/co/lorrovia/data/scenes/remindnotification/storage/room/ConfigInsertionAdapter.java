/*
 * Room insertion adapter that writes CouponRemindNotificationConfigEntity rows into
 * coupon_remind_notification_configs. createQuery supplies the INSERT OR ABORT SQL, and bind fills
 * its eight placeholders in column order, sending each null field as SQL NULL and formatting
 * timestamps to text.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

class ConfigInsertionAdapter extends EntityInsertionAdapter<CouponRemindNotificationConfigEntity> {

    public final ConfigDao dao;

    public ConfigInsertionAdapter(ConfigDao configDao, LaxDatabase laxDatabase) {
        super(laxDatabase);
        this.dao = configDao;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key, e.g. id 0 gets a
        // generated id while id 5 is inserted as 5 and aborts if 5 already exists.
        return "INSERT OR ABORT INTO `coupon_remind_notification_configs` (`id`,`push_onoff`,`message`,`day`,`start`,`interval`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CouponRemindNotificationConfigEntity entity) {
        // Placeholder 1 is always bound as a long, so an id of 0 reaches nullif and becomes NULL
        // there.
        supportSQLiteStatement.bindLong(1, (long) entity.id);
        if (entity.pushOnOff == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, entity.pushOnOff);
        }
        if (entity.message == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, entity.message);
        }
        if (entity.day == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            // Boxed Integer fields are unboxed and widened to long; the null check above keeps a
            // missing value as NULL instead of unboxing null.
            supportSQLiteStatement.bindLong(4, (long) entity.day.intValue());
        }
        if (entity.start == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, entity.start);
        }
        if (entity.interval == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindLong(6, (long) entity.interval.intValue());
        }
        // Timestamps are stored as formatted strings; when the formatter returns null the column
        // is bound NULL.
        String formatDateTime = OffsetDateTimeConverter.formatDateTime(entity.createdAt);
        if (formatDateTime == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, formatDateTime);
        }
        String formatDateTime2 = OffsetDateTimeConverter.formatDateTime(entity.updatedAt);
        if (formatDateTime2 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, formatDateTime2);
        }
    }
}
