/*
 * A shared Room statement that deletes every row of event_area_informations; it is compiled once
 * and reused through acquire and release.
 */
package jp.co.lorrovia.data.scenes.home.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class EventAreaInformationDeleteStatement extends SharedSQLiteStatement {
    public EventAreaInformationDeleteStatement(LaxDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM event_area_informations";
    }
}
