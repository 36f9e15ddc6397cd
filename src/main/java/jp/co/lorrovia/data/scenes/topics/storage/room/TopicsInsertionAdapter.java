/*
 * Maps one topic entity onto the fifteen placeholders of an insert into the topics table, for
 * Room's typed insertion adapter to execute. Placeholder positions follow the column order written
 * in createQuery, from id through updated_at. Each of the twelve text fields is bound as SQL NULL
 * when it is null and as a string otherwise. The two timestamps are first converted to text
 * through the shared date-time converter. The insert runs under ABORT conflict handling.
 */
package jp.co.lorrovia.data.scenes.topics.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;
import jp.co.lorrovia.data.storage.room.LaxDatabase;

// Binds a topic row to the insert statement.
class TopicsInsertionAdapter extends EntityInsertionAdapter<TopicsEntity> {
    public final TopicsDaoImpl holder;

    public TopicsInsertionAdapter(final TopicsDaoImpl holder, LaxDatabase database) {
        super(database);
        this.holder = holder;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, TopicsEntity o) {
        TopicsEntity entity = o;
        // The query wraps this value in nullif, so an id of 0 is stored as NULL and SQLite picks
        // the next AUTOINCREMENT key, while an id of 12 is inserted as 12.
        statement.bindLong(1, entity.id);
        String sectionName = entity.sectionName;
        if (sectionName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, sectionName);
        }
        String sectionNo = entity.sectionNo;
        if (sectionNo == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, sectionNo);
        }
        String no = entity.no;
        if (no == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, no);
        }
        String title = entity.title;
        if (title == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, title);
        }
        String image = entity.image;
        if (image == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, image);
        }
        String url = entity.url;
        if (url == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, url);
        }
        String start = entity.start;
        if (start == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, start);
        }
        String end = entity.end;
        if (end == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, end);
        }
        // Positions 10 to 13 hold the four filter-like strings apli, platform, app_version and
        // carrier_number, in the same order as in the column list.
        String apli = entity.apli;
        if (apli == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, apli);
        }
        String platform = entity.platform;
        if (platform == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, platform);
        }
        String appVersion = entity.appVersion;
        if (appVersion == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, appVersion);
        }
        String carrierNumber = entity.carrierNumber;
        if (carrierNumber == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, carrierNumber);
        }
        // A null converter result is bound as NULL, yet created_at and updated_at are declared NOT
        // NULL in the topics table, so such a row fails the insert.
        String createdAt = OffsetDateTimeConverter.formatDateTime(entity.createdAt);
        if (createdAt == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, createdAt);
        }
        String updatedAt = OffsetDateTimeConverter.formatDateTime(entity.updatedAt);
        if (updatedAt == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, updatedAt);
        }
    }

    @Override
    public final String createQuery() {
        // Adding or moving a column requires changing both this list and the bind indices above,
        // because each placeholder is matched only by position. OR ABORT makes a row whose id is
        // already taken fail the statement rather than overwrite the stored row.
        return "INSERT OR ABORT INTO `topics` (`id`,`section_name`,`section_no`,`no`,`title`,`image`,`url`,`start`,`end`,`apli`,`platform`,`app_version`,`carrier_number`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
