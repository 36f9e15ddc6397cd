/*
 * A shared Room statement that deletes every row of pickup_banners; it is compiled once and lent
 * out through acquire and release.
 */
package jp.co.lorrovia.data.scenes.home.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class PickupBannerDeleteStatement extends SharedSQLiteStatement {
    public PickupBannerDeleteStatement(LaxDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM pickup_banners";
    }
}
