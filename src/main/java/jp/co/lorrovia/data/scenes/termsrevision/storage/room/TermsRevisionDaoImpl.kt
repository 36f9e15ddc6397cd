/*
 * Implements the DAO on SQLite through Room helpers. An insertion adapter binds each entity to a
 * prepared INSERT, a shared statement runs the DELETE, and getAll reads a cursor back into
 * entities. The two date columns pass through an OffsetDateTimeConverter and are stored as
 * strings. The write methods each open their own transaction, and replaceAll wraps the interface's
 * default body in withTransaction so its delete and insert share one outer transaction.
 */
package jp.co.lorrovia.data.scenes.termsrevision.storage.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class TermsRevisionDaoImpl(
  __db: LaxDatabase,
) : TermsRevisionDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insertAll call.
   */
  private val __insertionAdapterOfTermsRevisionEntity: EntityInsertionAdapter<TermsRevisionEntity>

  /**
   * Turns createdAt and updatedAt into strings on write and back on read, so both directions must
   * use the same format.
   */
  private val __dateConverter: OffsetDateTimeConverter = OffsetDateTimeConverter()

  /**
   * The compiled DELETE is reused, and each use must acquire it and then release it.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfTermsRevisionEntity = object : EntityInsertionAdapter<TermsRevisionEntity>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. An entity with
      // id 5 is stored as 5, and a clash with an existing id aborts the insert.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `terms_revisions` (`id`,`type`,`title`,`url`,`revision_datetime`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TermsRevisionEntity) {
        // Bind indexes start at 1 and follow the column order in createQuery. Each nullable string
        // binds NULL when it is absent.
        statement.bindLong(1, entity.id.toLong())
        if (entity.type == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.type)
        }
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.title)
        }
        if (entity.url == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.url)
        }
        if (entity.revisionDatetime == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.revisionDatetime)
        }
        // createdAt is non-null in the entity, but the converter returns a nullable String, so the
        // null branch is still handled.
        val _tmp: String? = __dateConverter.fromOffsetDateTime(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
        val _tmp_1: String? = __dateConverter.fromOffsetDateTime(entity.updatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_1)
        }
      }
    }
    // Holds the same SQL as the DAO's deleteAll query.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM terms_revisions"
    }
  }

  /**
   * All rows go in within one transaction, so a failing row leaves none of the list inserted.
   */
  public override suspend fun insertAll(termsRevisions: List<TermsRevisionEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTermsRevisionEntity.insert(termsRevisions)
        // endTransaction rolls back unless this mark was set, and the mark is reached only after
        // every insert succeeded.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The acquire and release bracket the whole transaction, so the statement is returned even
      // when the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Calls the interface's default body, which runs deleteAll and then insertAll. Their own
   * transactions nest inside this one, so the delete is undone if the insert fails.
   */
  public override suspend fun replaceAll(termsRevisions: List<TermsRevisionEntity>): Unit = __db.withTransaction {
    super@TermsRevisionDaoImpl.replaceAll(termsRevisions)
  }

  public override suspend fun getAll(): List<TermsRevisionEntity> {
    val _sql: String = "SELECT * FROM terms_revisions"
    // Zero bind arguments, since the SQL has no placeholders.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Lets the running query be cancelled along with the calling coroutine.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false marks this as a plain read rather than work inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<TermsRevisionEntity>> {
      public override fun call(): List<TermsRevisionEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once per query, and a missing column throws
          // instead of reading the wrong field.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfRevisionDatetime: Int = getColumnIndexOrThrow(_cursor, "revision_datetime")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
          // The list is sized to the row count up front.
          val _result: MutableList<TermsRevisionEntity> = ArrayList<TermsRevisionEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: TermsRevisionEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpRevisionDatetime: String?
            if (_cursor.isNull(_cursorIndexOfRevisionDatetime)) {
              _tmpRevisionDatetime = null
            } else {
              _tmpRevisionDatetime = _cursor.getString(_cursorIndexOfRevisionDatetime)
            }
            val _tmpCreatedAt: String?
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
            }
            val _tmp: OffsetDateTime? = __dateConverter.parseDateTime(_tmpCreatedAt)
            val _tmpUpdatedAt: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
            }
            val _tmp_1: OffsetDateTime? = __dateConverter.parseDateTime(_tmpUpdatedAt)
            // The non-null asserts throw if created_at or updated_at comes back as null, which
            // stops the whole read.
            _item = TermsRevisionEntity(_tmpId,_tmpType,_tmpTitle,_tmpUrl,_tmpRevisionDatetime,_tmp!!,_tmp_1!!)
            _result.add(_item)
          }
          return _result
        } finally {
          // Runs even when a row fails, so the cursor is always closed and the query released.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val deleteAllStatement = __preparedStmtOfDeleteAll
    @JvmField val database = __db
}
