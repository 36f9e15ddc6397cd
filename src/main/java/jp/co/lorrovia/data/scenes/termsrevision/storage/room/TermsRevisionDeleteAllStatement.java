/*
 * A reusable Room statement that empties the terms_revisions table, which the delete callable
 * acquires, runs and then releases.
 */
package jp.co.lorrovia.data.scenes.termsrevision.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class TermsRevisionDeleteAllStatement extends SharedSQLiteStatement {
    /**
     * Room binds the shared statement to this database, so each acquire compiles or reuses a
     * statement on it.
     */
    public TermsRevisionDeleteAllStatement(final LaxDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM terms_revisions";
    }
}
