/*
 * Writes one AlertEntity into the alerts table as a row of twelve columns. Room prepares the SQL
 * from createQuery once, then calls bind for each entity to fill the twelve placeholders in column
 * order. Text fields go in as strings or SQL NULL. The two timestamps first pass through the
 * owning DAO's date-time converter, so both the reads and the writes of that DAO share one text
 * format.
 */
package jp.co.lorrovia.data.scenes.home.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class AlertInsertionAdapter extends EntityInsertionAdapter<AlertEntity> {
    public final AlertDaoImpl dao;

    public AlertInsertionAdapter(AlertDaoImpl dao, LaxDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `alerts` (`id`,`title`,`url`,`category`,`start`,`end`,`apli`,`platform`,`app_version`,`carrier_number`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, AlertEntity entity) {
        // Parameter indices start at 1 and follow the column list in createQuery, so id is 1 and
        // updated_at is 12. Adding a column means renumbering both lists together.
        statement.bindLong(1, entity.getId());
        // Each nullable string is checked first, because bindString does not take a null; a null
        // field becomes SQL NULL.
        if (entity.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTitle());
        }
        if (entity.getUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getUrl());
        }
        if (entity.getCategory() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getCategory());
        }
        if (entity.getStart() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getStart());
        }
        if (entity.getEnd() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getEnd());
        }
        if (entity.getApli() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getApli());
        }
        if (entity.getPlatform() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getPlatform());
        }
        if (entity.getAppVersion() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getAppVersion());
        }
        if (entity.getCarrierNumber() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getCarrierNumber());
        }
        // The converter turns the OffsetDateTime into text; if it yields null, the column is bound
        // as NULL rather than as a string.
        String _tmp = this.dao.converter.formatDateTime(entity.getCreatedAt());
        if (_tmp == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, _tmp);
        }
        // The update timestamp takes the same converter path as created_at, into the last
        // placeholder, number 12.
        String _tmp_1 = this.dao.converter.formatDateTime(entity.getUpdatedAt());
        if (_tmp_1 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, _tmp_1);
        }
    }
}
