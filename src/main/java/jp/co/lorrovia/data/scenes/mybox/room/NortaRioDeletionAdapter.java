/*
 * Deletes one pay_campaigns row by the id of a NortaRioInfoItemEntity; Room's
 * EntityDeletionOrUpdateAdapter base acquires the statement, calls bind and runs it.
 */
package jp.co.lorrovia.data.scenes.mybox.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class NortaRioDeletionAdapter extends EntityDeletionOrUpdateAdapter<NortaRioInfoItemEntity> {
    public NortaRioDeletionAdapter(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, NortaRioInfoItemEntity nortaRioInfoItemEntity) {
        // Only id is bound; a null id becomes NULL, and since id = NULL is never true the delete
        // removes no row.
        Integer id = nortaRioInfoItemEntity.id;
        if (id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, id.intValue());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `pay_campaigns` WHERE `id` = ?";
    }
}
