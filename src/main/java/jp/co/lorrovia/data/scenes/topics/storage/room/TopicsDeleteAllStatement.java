/*
 * A reusable Room statement that removes every row of the topics table, acquired, run and released
 * by the topics delete callable.
 */
package jp.co.lorrovia.data.scenes.topics.storage.room;

import androidx.room.SharedSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;

class TopicsDeleteAllStatement extends SharedSQLiteStatement {
    public TopicsDeleteAllStatement(final LaxDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM topics";
    }
}
