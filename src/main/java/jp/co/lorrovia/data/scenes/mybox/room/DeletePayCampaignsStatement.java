package jp.co.lorrovia.data.scenes.mybox.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

/**
 * Deletes every row in pay_campaigns; takes no parameters.
 */
class DeletePayCampaignsStatement extends SharedSQLiteStatement {
    public DeletePayCampaignsStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM pay_campaigns";
    }
}
