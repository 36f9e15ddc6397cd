/*
 * Binds an EventAreaItemImageEntity to the five columns of event_area_item_images for a Room
 * insert. The id and the group id are bound as numbers, the image as text or NULL, and both
 * timestamps as text produced by the owning DAO's converter.
 */
package jp.co.lorrovia.data.scenes.home.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class EventAreaItemImageInsertionAdapter extends EntityInsertionAdapter<EventAreaItemImageEntity> {
    public final EventAreaItemImageDaoImpl dao;

    public EventAreaItemImageInsertionAdapter(EventAreaItemImageDaoImpl dao, LaxDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `event_area_item_images` (`id`,`event_group_id`,`item_image`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EventAreaItemImageEntity entity) {
        statement.bindLong(1, entity.getId());
        // The group id is bound directly, with no null check, so this column always receives a
        // number.
        statement.bindLong(2, entity.getEventGroupId());
        // The image text is the one nullable string field here; a null value binds SQL NULL.
        if (entity.getItemImage() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getItemImage());
        }
        // Both timestamps pass through the DAO's converter; a null result is bound as NULL at
        // positions 4 and 5.
        String _tmp = this.dao.converter.formatDateTime(entity.getCreatedAt());
        if (_tmp == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _tmp);
        }
        String _tmp_1 = this.dao.converter.formatDateTime(entity.getUpdatedAt());
        if (_tmp_1 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, _tmp_1);
        }
    }
}
