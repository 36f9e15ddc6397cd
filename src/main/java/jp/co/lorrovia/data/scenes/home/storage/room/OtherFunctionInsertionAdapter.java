/*
 * Binds an OtherFunctionEntity to the thirteen columns of other_functions for Room inserts. Room
 * compiles the createQuery SQL once and calls bind for each entity, filling placeholders 1 to 13
 * in column order. Nullable text fields become either strings or SQL NULL. The created and updated
 * timestamps are turned into text by the owning DAO's converter before binding.
 */
package jp.co.lorrovia.data.scenes.home.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class OtherFunctionInsertionAdapter extends EntityInsertionAdapter<OtherFunctionEntity> {
    public final OtherFunctionDaoImpl dao;

    public OtherFunctionInsertionAdapter(OtherFunctionDaoImpl dao, LaxDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `other_functions` (`id`,`no`,`title`,`image`,`url`,`start`,`end`,`apli`,`platform`,`app_version`,`carrier_number`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, OtherFunctionEntity entity) {
        // Positions follow the column list exactly: id 1, no 2, title 3, and on to updated_at at
        // 13, so a column added to one list must be added to the other at the same place.
        statement.bindLong(1, entity.getId());
        // The no field is handled as a string, like the other text fields: it is null-checked and
        // bound as text, not as a number.
        if (entity.getNo() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getNo());
        }
        // Every nullable string is tested first, because bindString does not accept a null; a null
        // binds SQL NULL.
        if (entity.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getTitle());
        }
        if (entity.getImage() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getImage());
        }
        if (entity.getUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getUrl());
        }
        if (entity.getStart() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getStart());
        }
        if (entity.getEnd() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getEnd());
        }
        if (entity.getApli() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getApli());
        }
        if (entity.getPlatform() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getPlatform());
        }
        if (entity.getAppVersion() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getAppVersion());
        }
        if (entity.getCarrierNumber() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getCarrierNumber());
        }
        // The creation time is formatted as text by the DAO's converter; if the converter returns
        // null, the column is set to NULL.
        String _tmp = this.dao.converter.formatDateTime(entity.getCreatedAt());
        if (_tmp == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, _tmp);
        }
        // The update time goes through the same converter, into the final placeholder, 13.
        String _tmp_1 = this.dao.converter.formatDateTime(entity.getUpdatedAt());
        if (_tmp_1 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, _tmp_1);
        }
    }
}
