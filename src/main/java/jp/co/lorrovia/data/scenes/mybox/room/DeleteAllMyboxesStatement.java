/*
 * Supplies SQL that clears every myboxes row; it has no placeholders, so callers acquire and
 * execute it without binding anything.
 */
package jp.co.lorrovia.data.scenes.mybox.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class DeleteAllMyboxesStatement extends SharedSQLiteStatement {
    public DeleteAllMyboxesStatement(LaxDatabase laxDatabase) {
        super(laxDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM myboxes";
    }
}
