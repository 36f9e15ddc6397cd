/*
 * Maps an EventAreaInformationEntity onto the nine columns of event_area_informations for Room's
 * batch insert. createQuery supplies the SQL once, and bind fills the placeholders for each entity
 * in column order. Text fields are written as strings or NULL. The created and updated timestamps
 * are formatted by the owning DAO's converter, the same one its getAll uses to parse them back.
 */
package jp.co.lorrovia.data.scenes.home.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class EventAreaInformationInsertionAdapter extends EntityInsertionAdapter<EventAreaInformationEntity> {
    public final EventAreaInformationDao dao;

    public EventAreaInformationInsertionAdapter(EventAreaInformationDao dao, LaxDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `event_area_informations` (`id`,`title`,`end_date`,`early_deadline`,`tag_text`,`disp_start_date`,`disp_end_date`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EventAreaInformationEntity entity) {
        // Placeholders are numbered from 1 in the same order as the column list: id is 1, title is
        // 2, up to updated_at at 9.
        statement.bindLong(1, entity.getId());
        // bindString does not take a null, so each nullable text field binds NULL explicitly.
        if (entity.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTitle());
        }
        if (entity.getEndDate() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getEndDate());
        }
        if (entity.getEarlyDeadline() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getEarlyDeadline());
        }
        if (entity.getTagText() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getTagText());
        }
        if (entity.getDispStartDate() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getDispStartDate());
        }
        if (entity.getDispEndDate() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getDispEndDate());
        }
        // The timestamp becomes text through the shared converter; a null result is bound as SQL
        // NULL.
        String _tmp = this.dao.converter.formatDateTime(entity.getCreatedAt());
        if (_tmp == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, _tmp);
        }
        // The update time follows the same path, into the ninth and last placeholder.
        String _tmp_1 = this.dao.converter.formatDateTime(entity.getUpdatedAt());
        if (_tmp_1 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, _tmp_1);
        }
    }
}
