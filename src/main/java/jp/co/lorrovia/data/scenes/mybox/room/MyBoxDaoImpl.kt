/*
 * Gives coroutine and LiveData access to the myboxes table: each read runs a SELECT, maps every
 * row into a MyBoxItemEntity and returns the list, and each write runs inside a database
 * transaction. Reads release their pooled RoomSQLiteQuery after one run, except the two LiveData
 * queries, which keep theirs for repeated runs. Writes either acquire and release a
 * SharedSQLiteStatement held in a field, hand a row to an adapter, or delegate to a callable given
 * this DAO. Those callables and adapters reach the database, converter and statements through the
 * @JvmField aliases at the end of the class.
 */
package jp.co.lorrovia.data.scenes.mybox.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import jp.co.lorrovia.data.storage.room.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

/**
 * Owns the adapters and shared statements for one database instance; every method below goes
 * through the same database field, so all queries and writes share its executors, transactions and
 * invalidation tracker.
 */
class MyBoxDaoImpl(database: LaxDatabase) : MyBoxDao {
    /**
     * Holds the constructor's LaxDatabase typed as RoomDatabase; it is assigned first in init
     * because the adapters, statements and the __db alias all read it.
     */
    val database: RoomDatabase
  /**
   * Used by every row mapper to turn the stored created_at and updated_at text into
   * OffsetDateTime; initialized at declaration, so it exists before init hands this DAO to the
   * adapters.
   */
  val converter: OffsetDateTimeConverter = OffsetDateTimeConverter()

  /**
   * Used by insert and insertAll; both wrap it in a transaction, so a throwing insert leaves no
   * partial rows.
   */
  val insertionAdapter: EntityInsertionAdapter<MyBoxItemEntity>

  /**
   * Holds a MyboxUpdateAdapter despite its name, and only update calls it.
   */
  val deletionAdapter: EntityDeletionOrUpdateAdapter<MyBoxItemEntity>

  /**
   * Holds a DeleteMyboxesByCouponType5Statement; deleteCouponType5 acquires and releases it.
   */
  val deleteAllStatement: SharedSQLiteStatement

  /**
   * Holds a DeleteAllMyboxesStatement; no method here acquires it directly, it is reached through
   * the __preparedStmtOfDeleteAll alias.
   */
  val deleteByIdStatement: SharedSQLiteStatement

  /**
   * Holds a DeleteMyboxesByCouponTypeStatement and is reached through the
   * __preparedStmtOfDeleteByCouponType alias.
   */
  val updateCouponStatement: SharedSQLiteStatement

  /**
   * Holds a DeleteMyboxesByTypeAndCodeStatement; deleteByCouponTypeAndCode binds its two arguments
   * in order type, then code.
   */
  val deleteByCouponStatement: SharedSQLiteStatement

  /**
   * Holds a DeleteMyboxesByKeyStatement and is reached through the __preparedStmtOfDeleteByKeys
   * alias.
   */
  val deleteByCouponCodeStatement: SharedSQLiteStatement

  init {
    // Must come before the other assignments and before the aliases at the end of the class, which
    // copy this field when they initialize.
    this.database = database
    // Both adapters receive this DAO as well as the database, so they are built while the object
    // is still initializing; fields declared after init are not yet set at this point.
    this.insertionAdapter = MyboxInsertionAdapter(this, database)
    this.deletionAdapter = MyboxUpdateAdapter(this, database)
    // The field a statement lands in decides which SQL a method runs, since methods acquire by
    // field, not by statement class; swapping these assignments changes what each delete does.
    this.deleteAllStatement = DeleteMyboxesByCouponType5Statement(database)
    this.deleteByIdStatement = DeleteAllMyboxesStatement(database)
    this.updateCouponStatement = DeleteMyboxesByCouponTypeStatement(database)
    this.deleteByCouponStatement = DeleteMyboxesByTypeAndCodeStatement(database)
    this.deleteByCouponCodeStatement = DeleteMyboxesByKeyStatement(database)
  }

  /**
   * Reads every row of myboxes once, in whatever order SQLite returns them; an empty table gives
   * an empty list.
   */
  override suspend fun getAll(): List<MyBoxItemEntity> {
    val _sql: String = "SELECT * FROM myboxes"
    // A query with no bind arguments is taken from Room's pool; it must be released after the
    // cursor is done, which the finally block below does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Lets coroutine cancellation abort the running query when the platform supports it; a null
    // signal just means no early abort.
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // Passing false runs the callable outside a transaction on Room's query executor and suspends
    // until it returns.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<MyBoxItemEntity>> {
      // The cursor is opened inside the callable so it is created and closed on the same
      // background thread.
      val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
      try {
        // Column positions are looked up by name once per query rather than per row; a missing
        // column throws before any row is read.
        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfCouponType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type")
        val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code")
        val _cursorIndexOfRequestNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "request_no")
        val _cursorIndexOfDealId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "deal_id")
        val _cursorIndexOfLimitedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "limited_at")
        val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
        val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
        // Presizes the list with the cursor's row count, so a 10-row result fills without
        // regrowth.
        val _result: MutableList<MyBoxItemEntity> = ArrayList<MyBoxItemEntity>(_cursor.getCount())
        // moveToNext starts before the first row, so the first call lands on row 0 and the loop
        // ends when it returns false.
        while (_cursor.moveToNext()) {
          val _item: MyBoxItemEntity
          // id stays nullable end to end; it is the only column passed to the entity without a
          // non-null assertion.
          val _tmpId: Int?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId)
          }
          val _tmpCouponType: String?
          if (_cursor.isNull(_cursorIndexOfCouponType)) {
            _tmpCouponType = null
          } else {
            _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType)
          }
          val _tmpCouponCode: String?
          if (_cursor.isNull(_cursorIndexOfCouponCode)) {
            _tmpCouponCode = null
          } else {
            _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode)
          }
          val _tmpRequestNo: String?
          if (_cursor.isNull(_cursorIndexOfRequestNo)) {
            _tmpRequestNo = null
          } else {
            _tmpRequestNo = _cursor.getString(_cursorIndexOfRequestNo)
          }
          val _tmpDealId: String?
          if (_cursor.isNull(_cursorIndexOfDealId)) {
            _tmpDealId = null
          } else {
            _tmpDealId = _cursor.getString(_cursorIndexOfDealId)
          }
          val _tmpLimitedAt: String?
          if (_cursor.isNull(_cursorIndexOfLimitedAt)) {
            _tmpLimitedAt = null
          } else {
            _tmpLimitedAt = _cursor.getString(_cursorIndexOfLimitedAt)
          }
          // Timestamps are read as text and only then converted, so a NULL column passes null into
          // parseDateTime rather than failing the read.
          val _tmpCreatedAt: OffsetDateTime?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
          }
          // Whatever parseDateTime returns for null or unparsable text decides whether the
          // assertion on the next entity build throws.
          _tmpCreatedAt = converter.parseDateTime(_tmp)
          val _tmpUpdatedAt: OffsetDateTime?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = converter.parseDateTime(_tmp_1)
          // Every column except id is asserted non-null here: one NULL in coupon_type,
          // coupon_code, request_no, deal_id or limited_at, or a timestamp the converter maps to
          // null, throws and fails the whole read.
          _item = MyBoxItemEntity(_tmpId,_tmpCouponType!!,_tmpCouponCode!!,_tmpRequestNo!!,_tmpDealId!!,_tmpLimitedAt!!,_tmpCreatedAt!!,_tmpUpdatedAt!!)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        // Closing the cursor before releasing the query is required even when mapping throws,
        // otherwise the cursor leaks and the pooled query is never returned.
        _cursor.close()
        _statement.release()
      }
    })
  }

  override suspend fun deleteAll(): Unit {
    CoroutinesRoom.execute(database, true, DeleteAllMyboxesCallable(this))
  }

  /**
   * Inserts the whole list as one unit: an empty list commits nothing, and a failure on item 3 of
   * 5 rolls back items 1 and 2 too.
   */
  override suspend fun insertAll(items: List<MyBoxItemEntity>): Unit {
    CoroutinesRoom.execute(database, true, object : Callable<Unit> {
      override fun call() {
        // Room's transaction executor does not open a database transaction itself, so one is begun
        // explicitly here.
        database.beginTransaction()
        try {
          // Each item goes through the same adapter that insert uses, so its conflict handling
          // applies per row.
          insertionAdapter.insert(items)
          // Marks the transaction for commit; it is reached only if every insert succeeded, so an
          // exception skips it and endTransaction rolls back.
          database.setTransactionSuccessful()
        } finally {
          // Runs on success or failure, committing if marked successful and rolling back
          // otherwise.
          database.endTransaction()
        }
      }
    })
  }

  /**
   * Builds its SQL per call, because the number of placeholders must equal ids.size.
   */
  override suspend fun deleteByIds(ids: List<Int>): Unit {
    CoroutinesRoom.execute(database, true, object : Callable<Unit> {
      override fun call() {
        // For ids [3, 7] the builder gets one placeholder per id, so two, then 3 is bound at index
        // 1 and 7 at index 2.
        val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
        _stringBuilder.append("DELETE FROM myboxes WHERE id IN (")
        val _inputSize: Int = ids.size
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Compiled fresh each call rather than shared, since a statement with two placeholders
        // cannot serve a call with five ids.
        val _stmt: SupportSQLiteStatement = database.compileStatement(_sql)
        // SQLite bind indexes are 1-based, so binding starts at 1 and rises by one per id, in list
        // order.
        var _argIndex: Int = 1
        for (_item: Int? in ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, _item.toLong())
          }
          _argIndex++
        }
        // Statement compilation and binding happen before the transaction; only the delete itself
        // runs inside it.
        database.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      }
    })
  }

  /**
   * Returns a LiveData that re-runs this SELECT whenever the myboxes table is invalidated by a
   * write through this database while the LiveData is active.
   */
  override fun getAllLiveData(): LiveData<List<MyBoxItemEntity>> {
    val _sql: String = "SELECT * FROM myboxes"
    // Acquired once per LiveData and reused for every re-run, so unlike the suspend reads it is
    // not released in the cursor's finally block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The table list names what invalidates this LiveData; a write to any other table will not
    // refresh it, and false means the query does not run inside a transaction.
    return database.invalidationTracker.createLiveData(arrayOf("myboxes"), false,
        object : Callable<List<MyBoxItemEntity>?> {
      public override fun call(): List<MyBoxItemEntity> {
        // Runs on each invalidation on Room's query executor; the row mapping matches getAll, so a
        // NULL required column throws here too.
        val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCouponType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type")
          val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code")
          val _cursorIndexOfRequestNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "request_no")
          val _cursorIndexOfDealId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "deal_id")
          val _cursorIndexOfLimitedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "limited_at")
          val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
          val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
          val _result: MutableList<MyBoxItemEntity> = ArrayList<MyBoxItemEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MyBoxItemEntity
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpCouponType: String?
            if (_cursor.isNull(_cursorIndexOfCouponType)) {
              _tmpCouponType = null
            } else {
              _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType)
            }
            val _tmpCouponCode: String?
            if (_cursor.isNull(_cursorIndexOfCouponCode)) {
              _tmpCouponCode = null
            } else {
              _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode)
            }
            val _tmpRequestNo: String?
            if (_cursor.isNull(_cursorIndexOfRequestNo)) {
              _tmpRequestNo = null
            } else {
              _tmpRequestNo = _cursor.getString(_cursorIndexOfRequestNo)
            }
            val _tmpDealId: String?
            if (_cursor.isNull(_cursorIndexOfDealId)) {
              _tmpDealId = null
            } else {
              _tmpDealId = _cursor.getString(_cursorIndexOfDealId)
            }
            val _tmpLimitedAt: String?
            if (_cursor.isNull(_cursorIndexOfLimitedAt)) {
              _tmpLimitedAt = null
            } else {
              _tmpLimitedAt = _cursor.getString(_cursorIndexOfLimitedAt)
            }
            val _tmpCreatedAt: OffsetDateTime?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
            }
            _tmpCreatedAt = converter.parseDateTime(_tmp)
            val _tmpUpdatedAt: OffsetDateTime?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = converter.parseDateTime(_tmp_1)
            _item = MyBoxItemEntity(_tmpId,_tmpCouponType!!,_tmpCouponCode!!,_tmpRequestNo!!,_tmpDealId!!,_tmpLimitedAt!!,_tmpCreatedAt!!,_tmpUpdatedAt!!)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed per run; closing the statement here would break the next
          // re-run.
          _cursor.close()
        }
      }

      // The query is reused on every invalidation, so it is released only with the callable.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Runs the shared statement held in deleteAllStatement, whose class is
   * DeleteMyboxesByCouponType5Statement, inside a transaction and discards the deleted-row count.
   */
  override suspend fun deleteCouponType5(): Unit {
    CoroutinesRoom.execute(database, true, object : Callable<Unit> {
      override fun call() {
        // acquire hands out the one compiled statement shared by every call of this method; it
        // must be released even if execution throws.
        val _stmt: SupportSQLiteStatement = deleteAllStatement.acquire()
        database.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
          // Released after endTransaction, so the statement is returned to the shared slot only
          // after the transaction is closed, on success or failure.
          deleteAllStatement.release(_stmt)
        }
      }
    })
  }

  /**
   * Matches rows by exact text equality on both columns; a coupon_type stored as '4' will not
   * match a couponType of "04".
   */
  override suspend fun findByCoupon(couponType: String, couponCode: String): List<MyBoxItemEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM myboxes 
        |        WHERE coupon_type = ? 
        |        AND coupon_code = ? 
        |        
        """.trimMargin()
    // The 2 reserves two bind slots; the count must equal the number of ? marks in the SQL or
    // binding at index 2 fails.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    // Arguments bind in SQL order: couponType at index 1 for coupon_type, couponCode at index 2
    // for coupon_code.
    var _argIndex: Int = 1
    if (couponType == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, couponType)
    }
    _argIndex = 2
    if (couponCode == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, couponCode)
    }
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // Same background read and row mapping as getAll; the bound values stay on the pooled query
    // until it is released in the finally block.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<MyBoxItemEntity>> {
      val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfCouponType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type")
        val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code")
        val _cursorIndexOfRequestNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "request_no")
        val _cursorIndexOfDealId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "deal_id")
        val _cursorIndexOfLimitedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "limited_at")
        val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
        val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
        val _result: MutableList<MyBoxItemEntity> = ArrayList<MyBoxItemEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyBoxItemEntity
          val _tmpId: Int?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId)
          }
          val _tmpCouponType: String?
          if (_cursor.isNull(_cursorIndexOfCouponType)) {
            _tmpCouponType = null
          } else {
            _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType)
          }
          val _tmpCouponCode: String?
          if (_cursor.isNull(_cursorIndexOfCouponCode)) {
            _tmpCouponCode = null
          } else {
            _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode)
          }
          val _tmpRequestNo: String?
          if (_cursor.isNull(_cursorIndexOfRequestNo)) {
            _tmpRequestNo = null
          } else {
            _tmpRequestNo = _cursor.getString(_cursorIndexOfRequestNo)
          }
          val _tmpDealId: String?
          if (_cursor.isNull(_cursorIndexOfDealId)) {
            _tmpDealId = null
          } else {
            _tmpDealId = _cursor.getString(_cursorIndexOfDealId)
          }
          val _tmpLimitedAt: String?
          if (_cursor.isNull(_cursorIndexOfLimitedAt)) {
            _tmpLimitedAt = null
          } else {
            _tmpLimitedAt = _cursor.getString(_cursorIndexOfLimitedAt)
          }
          val _tmpCreatedAt: OffsetDateTime?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
          }
          _tmpCreatedAt = converter.parseDateTime(_tmp)
          val _tmpUpdatedAt: OffsetDateTime?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = converter.parseDateTime(_tmp_1)
          _item = MyBoxItemEntity(_tmpId,_tmpCouponType!!,_tmpCouponCode!!,_tmpRequestNo!!,_tmpDealId!!,_tmpLimitedAt!!,_tmpCreatedAt!!,_tmpUpdatedAt!!)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Only type '4' rows can match, since coupon_type is fixed in the SQL text and only the other
   * three columns are bound.
   */
  override suspend fun findByCouponRequestAndDeal(
    couponCode: String,
    requestNo: String,
    dealId: String,
  ): List<MyBoxItemEntity> {
    // The margin markers and newlines are stripped by trimMargin, leaving whitespace that SQLite
    // ignores.
    val _sql: String = """
        |
        |        SELECT * FROM myboxes 
        |        WHERE coupon_type = '4' 
        |        AND coupon_code = ? 
        |        AND request_no = ? 
        |        AND deal_id = ?
        |        
        """.trimMargin()
    // Three slots, bound as couponCode at 1, requestNo at 2 and dealId at 3, matching the order of
    // the ? marks.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    if (couponCode == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, couponCode)
    }
    _argIndex = 2
    if (requestNo == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, requestNo)
    }
    _argIndex = 3
    if (dealId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, dealId)
    }
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<MyBoxItemEntity>> {
      val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfCouponType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type")
        val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code")
        val _cursorIndexOfRequestNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "request_no")
        val _cursorIndexOfDealId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "deal_id")
        val _cursorIndexOfLimitedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "limited_at")
        val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
        val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
        val _result: MutableList<MyBoxItemEntity> = ArrayList<MyBoxItemEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyBoxItemEntity
          val _tmpId: Int?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId)
          }
          val _tmpCouponType: String?
          if (_cursor.isNull(_cursorIndexOfCouponType)) {
            _tmpCouponType = null
          } else {
            _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType)
          }
          val _tmpCouponCode: String?
          if (_cursor.isNull(_cursorIndexOfCouponCode)) {
            _tmpCouponCode = null
          } else {
            _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode)
          }
          val _tmpRequestNo: String?
          if (_cursor.isNull(_cursorIndexOfRequestNo)) {
            _tmpRequestNo = null
          } else {
            _tmpRequestNo = _cursor.getString(_cursorIndexOfRequestNo)
          }
          val _tmpDealId: String?
          if (_cursor.isNull(_cursorIndexOfDealId)) {
            _tmpDealId = null
          } else {
            _tmpDealId = _cursor.getString(_cursorIndexOfDealId)
          }
          val _tmpLimitedAt: String?
          if (_cursor.isNull(_cursorIndexOfLimitedAt)) {
            _tmpLimitedAt = null
          } else {
            _tmpLimitedAt = _cursor.getString(_cursorIndexOfLimitedAt)
          }
          val _tmpCreatedAt: OffsetDateTime?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
          }
          _tmpCreatedAt = converter.parseDateTime(_tmp)
          val _tmpUpdatedAt: OffsetDateTime?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = converter.parseDateTime(_tmp_1)
          _item = MyBoxItemEntity(_tmpId,_tmpCouponType!!,_tmpCouponCode!!,_tmpRequestNo!!,_tmpDealId!!,_tmpLimitedAt!!,_tmpCreatedAt!!,_tmpUpdatedAt!!)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Returns how many rows were deleted, so a caller gets 0 when no row has that type and code.
   */
  override suspend fun deleteByCouponTypeAndCode(couponType: String, couponCode: String): Int {
    return CoroutinesRoom.execute(database, true, object : Callable<Int> {
      override fun call(): Int {
        // Bound before the transaction begins; the shared statement keeps these bindings until it
        // is released and the next caller rebinds it.
        val _stmt: SupportSQLiteStatement = deleteByCouponStatement.acquire()
        var _argIndex: Int = 1
        if (couponType == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, couponType)
        }
        _argIndex = 2
        if (couponCode == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, couponCode)
        }
        database.beginTransaction()
        try {
          // The count is captured inside the try so it is returned only after
          // setTransactionSuccessful; the finally block still commits before the value leaves.
          val _result: Int = _stmt.executeUpdateDelete()
          database.setTransactionSuccessful()
          return _result
        } finally {
          database.endTransaction()
          // Returning the shared statement last lets the next caller reuse the compiled SQL;
          // skipping it would keep the slot held.
          deleteByCouponStatement.release(_stmt)
        }
      }
    })
  }

  /**
   * Returns only type '4' and '5' rows, type '5' first because coupon_type sorts descending, then
   * within each type by limited_at ascending.
   */
  override suspend fun getSortedCoupons(): List<MyBoxItemEntity> {
    // limited_at is read back as a String, so the ascending sort compares its stored text, not a
    // parsed date; for example '10' sorts before '9'.
    val _sql: String = "SELECT * FROM myboxes WHERE coupon_type IN ('4', '5') ORDER BY coupon_type DESC, limited_at ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<MyBoxItemEntity>> {
      val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfCouponType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type")
        val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code")
        val _cursorIndexOfRequestNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "request_no")
        val _cursorIndexOfDealId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "deal_id")
        val _cursorIndexOfLimitedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "limited_at")
        val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
        val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
        val _result: MutableList<MyBoxItemEntity> = ArrayList<MyBoxItemEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyBoxItemEntity
          val _tmpId: Int?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId)
          }
          val _tmpCouponType: String?
          if (_cursor.isNull(_cursorIndexOfCouponType)) {
            _tmpCouponType = null
          } else {
            _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType)
          }
          val _tmpCouponCode: String?
          if (_cursor.isNull(_cursorIndexOfCouponCode)) {
            _tmpCouponCode = null
          } else {
            _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode)
          }
          val _tmpRequestNo: String?
          if (_cursor.isNull(_cursorIndexOfRequestNo)) {
            _tmpRequestNo = null
          } else {
            _tmpRequestNo = _cursor.getString(_cursorIndexOfRequestNo)
          }
          val _tmpDealId: String?
          if (_cursor.isNull(_cursorIndexOfDealId)) {
            _tmpDealId = null
          } else {
            _tmpDealId = _cursor.getString(_cursorIndexOfDealId)
          }
          val _tmpLimitedAt: String?
          if (_cursor.isNull(_cursorIndexOfLimitedAt)) {
            _tmpLimitedAt = null
          } else {
            _tmpLimitedAt = _cursor.getString(_cursorIndexOfLimitedAt)
          }
          val _tmpCreatedAt: OffsetDateTime?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
          }
          _tmpCreatedAt = converter.parseDateTime(_tmp)
          val _tmpUpdatedAt: OffsetDateTime?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = converter.parseDateTime(_tmp_1)
          _item = MyBoxItemEntity(_tmpId,_tmpCouponType!!,_tmpCouponCode!!,_tmpRequestNo!!,_tmpDealId!!,_tmpLimitedAt!!,_tmpCreatedAt!!,_tmpUpdatedAt!!)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Same LiveData mechanism as getAllLiveData but filtered by type and code; the filter values are
   * fixed when the LiveData is created.
   */
  override fun getLiveByCoupon(couponType: String, couponCode: String):
      LiveData<List<MyBoxItemEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM myboxes 
        |        WHERE coupon_type = ?
        |        AND coupon_code = ?
        |        
        """.trimMargin()
    // Holds two bindings for the LiveData's lifetime; every re-run uses the same couponType and
    // couponCode.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (couponType == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, couponType)
    }
    _argIndex = 2
    // couponCode is bound with no null branch, unlike couponType above; the parameter type is
    // non-null, so the bind always receives text.
    _statement.bindString(_argIndex, couponCode)
    // Any write to myboxes triggers a re-run, even one touching rows outside this type and code,
    // so observers can receive an equal list again.
    return database.invalidationTracker.createLiveData(arrayOf("myboxes"), false,
        object : Callable<List<MyBoxItemEntity>?> {
      public override fun call(): List<MyBoxItemEntity> {
        val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCouponType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type")
          val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code")
          val _cursorIndexOfRequestNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "request_no")
          val _cursorIndexOfDealId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "deal_id")
          val _cursorIndexOfLimitedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "limited_at")
          val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
          val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
          val _result: MutableList<MyBoxItemEntity> = ArrayList<MyBoxItemEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MyBoxItemEntity
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpCouponType: String?
            if (_cursor.isNull(_cursorIndexOfCouponType)) {
              _tmpCouponType = null
            } else {
              _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType)
            }
            val _tmpCouponCode: String?
            if (_cursor.isNull(_cursorIndexOfCouponCode)) {
              _tmpCouponCode = null
            } else {
              _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode)
            }
            val _tmpRequestNo: String?
            if (_cursor.isNull(_cursorIndexOfRequestNo)) {
              _tmpRequestNo = null
            } else {
              _tmpRequestNo = _cursor.getString(_cursorIndexOfRequestNo)
            }
            val _tmpDealId: String?
            if (_cursor.isNull(_cursorIndexOfDealId)) {
              _tmpDealId = null
            } else {
              _tmpDealId = _cursor.getString(_cursorIndexOfDealId)
            }
            val _tmpLimitedAt: String?
            if (_cursor.isNull(_cursorIndexOfLimitedAt)) {
              _tmpLimitedAt = null
            } else {
              _tmpLimitedAt = _cursor.getString(_cursorIndexOfLimitedAt)
            }
            val _tmpCreatedAt: OffsetDateTime?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
            }
            _tmpCreatedAt = converter.parseDateTime(_tmp)
            val _tmpUpdatedAt: OffsetDateTime?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = converter.parseDateTime(_tmp_1)
            _item = MyBoxItemEntity(_tmpId,_tmpCouponType!!,_tmpCouponCode!!,_tmpRequestNo!!,_tmpDealId!!,_tmpLimitedAt!!,_tmpCreatedAt!!,_tmpUpdatedAt!!)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is reused on every invalidation, so it is released only with the callable.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  override suspend fun deleteByCouponType(couponType: String): Unit {
    // Hands couponType to DeleteMyboxesByFixedCouponTypeCallable along with this DAO; the deletion
    // SQL lives in that callable and the statement it reaches.
    CoroutinesRoom.execute(database, true, DeleteMyboxesByFixedCouponTypeCallable(this, couponType))
  }

  /**
   * Returns type '2' and '3' rows, type '3' first, then by created_at descending as stored text.
   */
  override suspend fun getSortedByCreatedAt(): List<MyBoxItemEntity> {
    // created_at is ordered in SQL on its stored text before the converter parses it, so the order
    // holds only when that text sorts the same way as the times it encodes.
    val _sql: String = "SELECT * FROM myboxes WHERE coupon_type IN ('2', '3') ORDER BY coupon_type DESC, created_at DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // Unlike the other suspend reads, the cursor work and the release of this pooled query are
    // left to QueryMyboxesCallable.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, QueryMyboxesCallable(this, _statement))
  }

  /**
   * Returns every row whose coupon_type is exactly '5', with no ORDER BY, so the order is whatever
   * SQLite yields.
   */
  override suspend fun getCouponType5(): List<MyBoxItemEntity> {
    // Compare with deleteCouponType5, which acts on the same coupon type through a shared
    // statement rather than inline SQL.
    val _sql: String = "SELECT * FROM myboxes WHERE coupon_type = '5'"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<MyBoxItemEntity>> {
      val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfCouponType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_type")
        val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code")
        val _cursorIndexOfRequestNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "request_no")
        val _cursorIndexOfDealId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "deal_id")
        val _cursorIndexOfLimitedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "limited_at")
        val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
        val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
        val _result: MutableList<MyBoxItemEntity> = ArrayList<MyBoxItemEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: MyBoxItemEntity
          val _tmpId: Int?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId)
          }
          val _tmpCouponType: String?
          if (_cursor.isNull(_cursorIndexOfCouponType)) {
            _tmpCouponType = null
          } else {
            _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType)
          }
          val _tmpCouponCode: String?
          if (_cursor.isNull(_cursorIndexOfCouponCode)) {
            _tmpCouponCode = null
          } else {
            _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode)
          }
          val _tmpRequestNo: String?
          if (_cursor.isNull(_cursorIndexOfRequestNo)) {
            _tmpRequestNo = null
          } else {
            _tmpRequestNo = _cursor.getString(_cursorIndexOfRequestNo)
          }
          val _tmpDealId: String?
          if (_cursor.isNull(_cursorIndexOfDealId)) {
            _tmpDealId = null
          } else {
            _tmpDealId = _cursor.getString(_cursorIndexOfDealId)
          }
          val _tmpLimitedAt: String?
          if (_cursor.isNull(_cursorIndexOfLimitedAt)) {
            _tmpLimitedAt = null
          } else {
            _tmpLimitedAt = _cursor.getString(_cursorIndexOfLimitedAt)
          }
          val _tmpCreatedAt: OffsetDateTime?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
          }
          _tmpCreatedAt = converter.parseDateTime(_tmp)
          val _tmpUpdatedAt: OffsetDateTime?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = converter.parseDateTime(_tmp_1)
          _item = MyBoxItemEntity(_tmpId,_tmpCouponType!!,_tmpCouponCode!!,_tmpRequestNo!!,_tmpDealId!!,_tmpLimitedAt!!,_tmpCreatedAt!!,_tmpUpdatedAt!!)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Writes one existing row back through the MyboxUpdateAdapter held in deletionAdapter; handle
   * runs that adapter's statement for the item.
   */
  override suspend fun update(item: MyBoxItemEntity): Unit {
    CoroutinesRoom.execute(database, true, object : Callable<Unit> {
      override fun call() {
        database.beginTransaction()
        try {
          // The adapter call and commit share one transaction, so a failure inside handle leaves
          // the row unchanged.
          deletionAdapter.handle(item)
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      }
    })
  }

  /**
   * Single-row version of insertAll, using the same adapter and the same begin, mark-successful,
   * end transaction sequence.
   */
  override suspend fun insert(item: MyBoxItemEntity): Unit {
    CoroutinesRoom.execute(database, true, object : Callable<Unit> {
      override fun call() {
        database.beginTransaction()
        try {
          // The adapter binds the entity's fields, including its nullable id, into its own insert
          // statement.
          insertionAdapter.insert(item)
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      }
    })
  }

  /**
   * Deletion is handled by DeleteMyboxesByKeysCallable, which receives all four values in this
   * order: type, code, request number, deal id.
   */
  override suspend fun deleteByKey(
    couponType: String,
    couponCode: String,
    requestNo: String,
    dealId: String,
  ): Unit {
    // Argument order matters: swapping couponCode and requestNo here would bind them to each
    // other's columns, with nothing to catch it.
    CoroutinesRoom.execute(database, true, DeleteMyboxesByKeysCallable(this, couponType, couponCode, requestNo, dealId))
  }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val __preparedStmtOfDeleteAll = deleteByIdStatement
    /**
     * Declared after init, so Kotlin initializes these aliases only once init has assigned the
     * fields they copy; moving them above init would copy null.
     */
    @JvmField val __preparedStmtOfDeleteByCouponType = updateCouponStatement
    @JvmField val __preparedStmtOfDeleteByKeys = deleteByCouponCodeStatement
    /**
     * Points to the same database object as the field, so callables using __db share this DAO's
     * transactions and invalidation tracker.
     */
    @JvmField val __db = database
    @JvmField val __offsetDateTimeConverter = converter
}
