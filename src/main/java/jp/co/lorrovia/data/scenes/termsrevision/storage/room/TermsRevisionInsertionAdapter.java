/*
 * Maps one terms revision entity onto the seven placeholders of an insert into terms_revisions,
 * for Room's insertion adapter to execute. The placeholder positions follow the column order in
 * createQuery. Each null text field is bound as SQL NULL rather than as a string. The two
 * timestamps are first turned into text through the shared date-time converter.
 */
package jp.co.lorrovia.data.scenes.termsrevision.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;
import jp.co.lorrovia.data.storage.room.LaxDatabase;

// Binds a terms revision row to the insert statement.
class TermsRevisionInsertionAdapter extends EntityInsertionAdapter {
    public final TermsRevisionDaoImpl holder;

    public TermsRevisionInsertionAdapter(final TermsRevisionDaoImpl holder, LaxDatabase database) {
        super(database);
        this.holder = holder;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // The untyped adapter receives a plain Object, so anything other than a terms revision
        // entity fails this cast with a ClassCastException.
        TermsRevisionEntity entity = (TermsRevisionEntity) o;
        // The query wraps this value in nullif, so an id of 0 becomes NULL and SQLite assigns the
        // next AUTOINCREMENT key, while an id of 5 is stored as 5.
        statement.bindLong(1, entity.id);
        String type = entity.type;
        if (type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, type);
        }
        String title = entity.title;
        if (title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, title);
        }
        String url = entity.url;
        if (url == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, url);
        }
        String revisionDatetime = entity.revisionDatetime;
        if (revisionDatetime == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, revisionDatetime);
        }
        // A null result is bound as NULL, but created_at and updated_at are NOT NULL in the table,
        // so such a row makes the insert fail.
        String createdAt = OffsetDateTimeConverter.formatDateTime(entity.createdAt);
        if (createdAt == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, createdAt);
        }
        String updatedAt = OffsetDateTimeConverter.formatDateTime(entity.updatedAt);
        if (updatedAt == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, updatedAt);
        }
    }

    @Override
    public final String createQuery() {
        // INSERT OR ABORT makes a conflicting row, such as a repeated non-zero id, fail this
        // statement instead of replacing the stored row.
        return "INSERT OR ABORT INTO `terms_revisions` (`id`,`type`,`title`,`url`,`revision_datetime`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
