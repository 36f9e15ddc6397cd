/*
 * Reads and writes the lso_basket_items table, turning each row into an LsoBasketItemEntity
 * through EncryptedValueConverters and OffsetDateTimeConverter. Writes run through
 * CoroutinesRoom.execute with the transaction flag set, and each opens its own transaction around
 * either a shared prepared statement or the insertion adapter built once in init. One-shot reads
 * acquire a RoomSQLiteQuery and bind converted arguments before execution. They then map the
 * cursor column by column and release the query in a finally block. observeAll gives its query to
 * the invalidation tracker, which reruns it whenever the table changes, so that query is released
 * only when its callable is finalized.
 */
package jp.co.lorrovia.data.scenes.velralix.storage.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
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
import jp.co.lorrovia.data.storage.room.EncryptedInt
import jp.co.lorrovia.data.storage.room.EncryptedLong
import jp.co.lorrovia.data.storage.room.EncryptedString
import jp.co.lorrovia.data.storage.room.EncryptedValueConverters
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

/**
 * Stores the given LaxDatabase under the RoomDatabase type, so LaxDatabase must extend
 * RoomDatabase; the same instance backs every statement, query, transaction and
 * invalidation-tracker call in this class.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class BasketItemDaoImpl(
  __db: LaxDatabase,
) : BasketItemDao {
  /**
   * Shared by every method: its transactions wrap each write, DBUtil.query reads through it, and
   * its invalidation tracker drives observeAll.
   */
  private val __db: RoomDatabase

  /**
   * Used only by insert, which calls it inside its own transaction; it is handed this DAO during
   * construction, before the public fields at the end of the class are assigned.
   */
  private val __insertionAdapterOfLsoBasketItemEntity: EntityInsertionAdapter<LsoBasketItemEntity>

  /**
   * Reusable statement for deleteAll; every acquire must be matched by a release, which the
   * finally block in deleteAll guarantees even when the delete throws.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Takes one bound argument at index 1, the product code string produced by
   * encryptedStringToString.
   */
  private val __preparedStmtOfDeleteByProductCode: SharedSQLiteStatement

  /**
   * Its SQL must place the count placeholder before the product code placeholder, because
   * updateCount binds the count at index 1 and the code at index 2.
   */
  private val __preparedStmtOfUpdateCount: SharedSQLiteStatement

  /**
   * Refers to the EncryptedValueConverters object itself, so all DAO instances share one
   * converter; it maps the Encrypted wrapper types to and from the strings that the read methods
   * fetch with getString.
   */
  private val __converters: EncryptedValueConverters = EncryptedValueConverters

  /**
   * A separate OffsetDateTimeConverter for each DAO; the read paths use its parseDateTime to turn
   * the created_at and updated_at strings into OffsetDateTime values.
   */
  private val __dateConverter: OffsetDateTimeConverter = OffsetDateTimeConverter()

  init {
    this.__db = __db
    // This passes this while the object is still under construction; at that point only __db and
    // the two converters hold values.
    this.__insertionAdapterOfLsoBasketItemEntity = BasketItemInsertionAdapter(this,
        __db)
    // Each statement object is created once per DAO and reused by every later call of its method.
    this.__preparedStmtOfDeleteAll = DeleteAllBasketItemsStatement(__db)
    this.__preparedStmtOfDeleteByProductCode = DeleteBasketItemByProductStatement(__db)
    this.__preparedStmtOfUpdateCount = UpdateBasketItemCountStatement(__db)
  }

  /**
   * Deletes every row in one transaction. The true flag makes CoroutinesRoom.execute dispatch the
   * work on Room's transaction executor rather than on the caller's thread, and the explicit begin
   * and end inside call mark the transaction itself.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      // Acquired before the transaction starts and released after it ends, so a failing delete
      // still returns the statement for the next caller.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      __db.beginTransaction()
      try {
        // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
        // back before the exception reaches the coroutine.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Release comes last in the same finally, so each path through call returns the shared
        // statement exactly once.
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Returns all basket rows in whatever order SQLite yields them, since the query has no ORDER BY;
   * an empty table gives an empty list.
   */
  public override suspend fun getAll(): List<LsoBasketItemEntity> {
    val _sql: String = "SELECT * FROM lso_basket_items"
    // Takes zero bind arguments; this pooled query object must be released after its single run,
    // which the finally block inside call does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // May be null; when present, CoroutinesRoom.execute cancels it if the calling coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // The false flag runs the read on Room's query executor without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<LsoBasketItemEntity>> {
      public override fun call(): List<LsoBasketItemEntity> {
        // The query runs inside call, on that executor, not on the thread that invoked getAll.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Column positions are resolved by name once per query, before the loop, so the mapping
          // below never depends on the table's column order.
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "product_cd")
          val _cursorIndexOfCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "count")
          val _cursorIndexOfProductName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name")
          val _cursorIndexOfPrice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "price")
          val _cursorIndexOfThumbnailUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url")
          val _cursorIndexOfCategory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_cd")
          val _cursorIndexOfDiscountAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount")
          val _cursorIndexOfIsDiscountApplied: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "is_discount_applied")
          val _cursorIndexOfBonusPointAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "bonuspoint_amount")
          val _cursorIndexOfIsBonusPointApplied: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "is_bonuspoint_applied")
          val _cursorIndexOfProductReserveEnd: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "product_reserve_end")
          val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
          val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
          // The cursor's row count only sets the initial capacity; rows are still added one at a
          // time.
          val _result: MutableList<LsoBasketItemEntity> = ArrayList<LsoBasketItemEntity>(_cursor.getCount())
          // moveToNext starts before the first row, so each iteration maps exactly one row and the
          // loop stops after the last.
          while (_cursor.moveToNext()) {
            val _item: LsoBasketItemEntity
            val _tmpId: Long
            // The id is read as a Long with getLong and, unlike every other column, without a null
            // check.
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpProductCode: EncryptedString?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProductCode)
            }
            _tmpProductCode = __converters.stringToEncryptedString(_tmp)
            val _tmpCount: EncryptedInt?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmp_1 = null
            } else {
              // The count is read with getString, not getInt, because stringToEncryptedInt takes
              // the stored text.
              _tmp_1 = _cursor.getString(_cursorIndexOfCount)
            }
            _tmpCount = __converters.stringToEncryptedInt(_tmp_1)
            val _tmpProductName: EncryptedString?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfProductName)
            }
            _tmpProductName = __converters.stringToEncryptedString(_tmp_2)
            val _tmpPrice: EncryptedLong?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_3 = null
            } else {
              // Price is also read as text and handed to stringToEncryptedLong, as are the
              // discount and bonus point amounts below.
              _tmp_3 = _cursor.getString(_cursorIndexOfPrice)
            }
            _tmpPrice = __converters.stringToEncryptedLong(_tmp_3)
            val _tmpThumbnailUrl: EncryptedString?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfThumbnailUrl)
            }
            _tmpThumbnailUrl = __converters.stringToEncryptedString(_tmp_4)
            val _tmpCategory: EncryptedString?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategory)
            }
            _tmpCategory = __converters.stringToEncryptedString(_tmp_5)
            val _tmpCouponCode: EncryptedString?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfCouponCode)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCouponCode)
            }
            _tmpCouponCode = __converters.stringToEncryptedString(_tmp_6)
            val _tmpDiscountAmount: EncryptedLong?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfDiscountAmount)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDiscountAmount)
            }
            _tmpDiscountAmount = __converters.stringToEncryptedLong(_tmp_7)
            // The applied flag is kept as an EncryptedInt rather than a Boolean, carried over from
            // the stored string by stringToEncryptedInt.
            val _tmpIsDiscountApplied: EncryptedInt?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfIsDiscountApplied)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfIsDiscountApplied)
            }
            _tmpIsDiscountApplied = __converters.stringToEncryptedInt(_tmp_8)
            val _tmpBonusPointAmount: EncryptedLong?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfBonusPointAmount)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfBonusPointAmount)
            }
            _tmpBonusPointAmount = __converters.stringToEncryptedLong(_tmp_9)
            val _tmpIsBonusPointApplied: EncryptedInt?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfIsBonusPointApplied)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfIsBonusPointApplied)
            }
            _tmpIsBonusPointApplied = __converters.stringToEncryptedInt(_tmp_10)
            val _tmpProductReserveEnd: EncryptedString?
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfProductReserveEnd)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfProductReserveEnd)
            }
            _tmpProductReserveEnd = __converters.stringToEncryptedString(_tmp_11)
            val _tmpCreatedAt: OffsetDateTime
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfCreatedAt)
            }
            // The !! makes created_at mandatory: a NULL column, or a string that parseDateTime
            // maps to null, throws and aborts the whole getAll call, not just this row.
            _tmpCreatedAt = __dateConverter.parseDateTime(_tmp_12)!!
            val _tmpUpdatedAt: OffsetDateTime
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfUpdatedAt)
            }
            // The same rule holds for updated_at, so both timestamps must convert for any row to
            // be returned.
            _tmpUpdatedAt = __dateConverter.parseDateTime(_tmp_13)!!
            // Arguments are positional and must match LsoBasketItemEntity's constructor order; the
            // !! on the product code rejects a row whose product_cd converts to null, while every
            // other Encrypted field may stay null.
            _item = LsoBasketItemEntity(_tmpId,_tmpProductCode!!,_tmpCount,_tmpProductName,_tmpPrice,_tmpThumbnailUrl,_tmpCategory,_tmpCouponCode,_tmpDiscountAmount,_tmpIsDiscountApplied,_tmpBonusPointAmount,_tmpIsBonusPointApplied,_tmpProductReserveEnd,_tmpCreatedAt,_tmpUpdatedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the query released even when mapping throws, so a bad row
          // does not leak the pooled RoomSQLiteQuery.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a LiveData that reruns the same SELECT whenever a write invalidates lso_basket_items
   * while the LiveData is active; each run produces a new list.
   */
  public override fun observeAll(): LiveData<List<LsoBasketItemEntity>> {
    val _sql: String = "SELECT * FROM lso_basket_items"
    // Unlike the one-shot reads, this query object is reused for every rerun, so it cannot be
    // released after the first run.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The table name array tells the tracker which writes should trigger a rerun; the false flag
    // means each run is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("lso_basket_items"), false, object :
        Callable<List<LsoBasketItemEntity>?> {
      // It returns a non-null list although the Callable type allows null; an empty table yields
      // an empty list.
      public override fun call(): List<LsoBasketItemEntity> {
        // Each rerun opens a new cursor over the same query object.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // The column lookup and row mapping repeat those in getAll, so a column change has to be
          // made in every read method of this class.
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "product_cd")
          val _cursorIndexOfCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "count")
          val _cursorIndexOfProductName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name")
          val _cursorIndexOfPrice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "price")
          val _cursorIndexOfThumbnailUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url")
          val _cursorIndexOfCategory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_cd")
          val _cursorIndexOfDiscountAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount")
          val _cursorIndexOfIsDiscountApplied: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "is_discount_applied")
          val _cursorIndexOfBonusPointAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "bonuspoint_amount")
          val _cursorIndexOfIsBonusPointApplied: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "is_bonuspoint_applied")
          val _cursorIndexOfProductReserveEnd: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "product_reserve_end")
          val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
          val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
          val _result: MutableList<LsoBasketItemEntity> = ArrayList<LsoBasketItemEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: LsoBasketItemEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpProductCode: EncryptedString?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProductCode)
            }
            _tmpProductCode = __converters.stringToEncryptedString(_tmp)
            val _tmpCount: EncryptedInt?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCount)
            }
            _tmpCount = __converters.stringToEncryptedInt(_tmp_1)
            val _tmpProductName: EncryptedString?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfProductName)
            }
            _tmpProductName = __converters.stringToEncryptedString(_tmp_2)
            val _tmpPrice: EncryptedLong?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPrice)
            }
            _tmpPrice = __converters.stringToEncryptedLong(_tmp_3)
            val _tmpThumbnailUrl: EncryptedString?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfThumbnailUrl)
            }
            _tmpThumbnailUrl = __converters.stringToEncryptedString(_tmp_4)
            val _tmpCategory: EncryptedString?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategory)
            }
            _tmpCategory = __converters.stringToEncryptedString(_tmp_5)
            val _tmpCouponCode: EncryptedString?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfCouponCode)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCouponCode)
            }
            _tmpCouponCode = __converters.stringToEncryptedString(_tmp_6)
            val _tmpDiscountAmount: EncryptedLong?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfDiscountAmount)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDiscountAmount)
            }
            _tmpDiscountAmount = __converters.stringToEncryptedLong(_tmp_7)
            val _tmpIsDiscountApplied: EncryptedInt?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfIsDiscountApplied)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfIsDiscountApplied)
            }
            _tmpIsDiscountApplied = __converters.stringToEncryptedInt(_tmp_8)
            val _tmpBonusPointAmount: EncryptedLong?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfBonusPointAmount)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfBonusPointAmount)
            }
            _tmpBonusPointAmount = __converters.stringToEncryptedLong(_tmp_9)
            val _tmpIsBonusPointApplied: EncryptedInt?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfIsBonusPointApplied)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfIsBonusPointApplied)
            }
            _tmpIsBonusPointApplied = __converters.stringToEncryptedInt(_tmp_10)
            val _tmpProductReserveEnd: EncryptedString?
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfProductReserveEnd)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfProductReserveEnd)
            }
            _tmpProductReserveEnd = __converters.stringToEncryptedString(_tmp_11)
            val _tmpCreatedAt: OffsetDateTime
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfCreatedAt)
            }
            _tmpCreatedAt = __dateConverter.parseDateTime(_tmp_12)!!
            val _tmpUpdatedAt: OffsetDateTime
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = __dateConverter.parseDateTime(_tmp_13)!!
            // The constructor order and the !! rules match getAll; an exception here surfaces on
            // the thread running that rerun rather than in any caller's coroutine.
            _item = LsoBasketItemEntity(_tmpId,_tmpProductCode!!,_tmpCount,_tmpProductName,_tmpPrice,_tmpThumbnailUrl,_tmpCategory,_tmpCouponCode,_tmpDiscountAmount,_tmpIsDiscountApplied,_tmpBonusPointAmount,_tmpIsBonusPointApplied,_tmpProductReserveEnd,_tmpCreatedAt,_tmpUpdatedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed on each run; the query stays acquired for the next
          // invalidation.
          _cursor.close()
        }
      }

      // Ties the query's release to garbage collection of this callable, which can happen only
      // once the LiveData holding it is no longer referenced.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Runs the product-code delete in one transaction; productCode is first converted to its stored
   * string form so that it is compared as text.
   */
  public override suspend fun deleteByProductCode(productCode: EncryptedString): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Arguments are bound on the transaction executor before beginTransaction, so binding
      // happens inside call but outside the transaction.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByProductCode.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = __converters.encryptedStringToString(productCode)
      // A null conversion result is bound as SQL NULL rather than rejected.
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      __db.beginTransaction()
      try {
        // The affected-row count is discarded, so deleting a code that has no rows finishes
        // without error.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteByProductCode.release(_stmt)
      }
    }
  })

  /**
   * Inserts one entity through the adapter inside an explicit transaction; how a conflicting row
   * is handled is decided inside the adapter, not here.
   */
  public override suspend fun insert(item: LsoBasketItemEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Any exception from the adapter skips setTransactionSuccessful, so endTransaction rolls
        // the insert back.
        __insertionAdapterOfLsoBasketItemEntity.insert(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Fetches the rows whose product_cd matches any of the given codes, building the IN list to the
   * size of the input at call time.
   */
  public override suspend fun getByProductCodes(productCodes: ArrayList<EncryptedString>):
      List<LsoBasketItemEntity> {
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT * FROM lso_basket_items WHERE product_cd IN (")
    val _inputSize: Int = productCodes.size
    // One placeholder is appended per code; for three codes the query takes three arguments, bound
    // at indices 1, 2 and 3 in list order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // No fixed arguments come before the list, hence the zero.
    val _argCount: Int = 0 + _inputSize
    // The query is acquired with exactly as many slots as placeholders, so the list must not
    // change size between building the SQL and the binding loop.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Codes are converted and bound on the calling thread before execute; a code that converts to
    // null is bound as NULL.
    for (_item: EncryptedString? in productCodes) {
      val _tmp: String? = __converters.encryptedStringToString(_item)
      if (_tmp == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp)
      }
      // The index advances after every element, null or not, so each index stays aligned with its
      // placeholder.
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<LsoBasketItemEntity>> {
      public override fun call(): List<LsoBasketItemEntity> {
        // Result rows follow SQLite's order, not the input list's order; codes with no row are
        // simply absent, and a code listed twice still matches each row only once under IN.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "product_cd")
          val _cursorIndexOfCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "count")
          val _cursorIndexOfProductName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name")
          val _cursorIndexOfPrice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "price")
          val _cursorIndexOfThumbnailUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url")
          val _cursorIndexOfCategory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_cd")
          val _cursorIndexOfDiscountAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount")
          val _cursorIndexOfIsDiscountApplied: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "is_discount_applied")
          val _cursorIndexOfBonusPointAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "bonuspoint_amount")
          val _cursorIndexOfIsBonusPointApplied: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "is_bonuspoint_applied")
          val _cursorIndexOfProductReserveEnd: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "product_reserve_end")
          val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
          val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
          val _result: MutableList<LsoBasketItemEntity> = ArrayList<LsoBasketItemEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: LsoBasketItemEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpProductCode: EncryptedString?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProductCode)
            }
            _tmpProductCode = __converters.stringToEncryptedString(_tmp_1)
            val _tmpCount: EncryptedInt?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCount)
            }
            _tmpCount = __converters.stringToEncryptedInt(_tmp_2)
            val _tmpProductName: EncryptedString?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductName)
            }
            _tmpProductName = __converters.stringToEncryptedString(_tmp_3)
            val _tmpPrice: EncryptedLong?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPrice)
            }
            _tmpPrice = __converters.stringToEncryptedLong(_tmp_4)
            val _tmpThumbnailUrl: EncryptedString?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfThumbnailUrl)
            }
            _tmpThumbnailUrl = __converters.stringToEncryptedString(_tmp_5)
            val _tmpCategory: EncryptedString?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCategory)
            }
            _tmpCategory = __converters.stringToEncryptedString(_tmp_6)
            val _tmpCouponCode: EncryptedString?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfCouponCode)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCouponCode)
            }
            _tmpCouponCode = __converters.stringToEncryptedString(_tmp_7)
            val _tmpDiscountAmount: EncryptedLong?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfDiscountAmount)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDiscountAmount)
            }
            _tmpDiscountAmount = __converters.stringToEncryptedLong(_tmp_8)
            val _tmpIsDiscountApplied: EncryptedInt?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfIsDiscountApplied)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfIsDiscountApplied)
            }
            _tmpIsDiscountApplied = __converters.stringToEncryptedInt(_tmp_9)
            val _tmpBonusPointAmount: EncryptedLong?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfBonusPointAmount)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfBonusPointAmount)
            }
            _tmpBonusPointAmount = __converters.stringToEncryptedLong(_tmp_10)
            val _tmpIsBonusPointApplied: EncryptedInt?
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfIsBonusPointApplied)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfIsBonusPointApplied)
            }
            _tmpIsBonusPointApplied = __converters.stringToEncryptedInt(_tmp_11)
            val _tmpProductReserveEnd: EncryptedString?
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfProductReserveEnd)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfProductReserveEnd)
            }
            _tmpProductReserveEnd = __converters.stringToEncryptedString(_tmp_12)
            val _tmpCreatedAt: OffsetDateTime
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfCreatedAt)
            }
            _tmpCreatedAt = __dateConverter.parseDateTime(_tmp_13)!!
            val _tmpUpdatedAt: OffsetDateTime
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = __dateConverter.parseDateTime(_tmp_14)!!
            // The same constructor order and null rules as getAll apply, and one failing row fails
            // the whole lookup.
            _item_1 = LsoBasketItemEntity(_tmpId,_tmpProductCode!!,_tmpCount,_tmpProductName,_tmpPrice,_tmpThumbnailUrl,_tmpCategory,_tmpCouponCode,_tmpDiscountAmount,_tmpIsDiscountApplied,_tmpBonusPointAmount,_tmpIsBonusPointApplied,_tmpProductReserveEnd,_tmpCreatedAt,_tmpUpdatedAt)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
          // Released here because this function runs the query only once.
          _statement.release()
        }
      }
    })
  }

  /**
   * Sets the stored count for a product code in one transaction; both values go through the
   * converters, so the count is written as the string that encryptedIntToString yields.
   */
  public override suspend fun updateCount(productCode: EncryptedString, count: EncryptedInt):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCount.acquire()
      var _argIndex: Int = 1
      // Bound at index 1, so the first placeholder of the statement's SQL must be the new count.
      val _tmp: String? = __converters.encryptedIntToString(count)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      // Index 2 is assigned directly rather than incremented, which fixes the product code to the
      // second placeholder.
      _argIndex = 2
      val _tmp_1: String? = __converters.encryptedStringToString(productCode)
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp_1)
      }
      // The transaction starts only after both values are bound and covers just the update itself.
      __db.beginTransaction()
      try {
        // The number of changed rows is ignored, so an update that matches nothing completes
        // silently.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfUpdateCount.release(_stmt)
      }
    }
  })

  /**
   * Returns the first row whose product_cd equals the converted code, or null when there is none.
   */
  public override suspend fun getByProductCode(productCode: EncryptedString): LsoBasketItemEntity? {
    val _sql: String = "SELECT * FROM lso_basket_items WHERE product_cd = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Converted on the calling thread; the match is made on the stored strings, so the converter
    // must give the same text for the same code for a lookup to hit.
    val _tmp: String? = __converters.encryptedStringToString(productCode)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<LsoBasketItemEntity?> {
      public override fun call(): LsoBasketItemEntity? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Column indices are resolved before moveToFirst, so they are looked up even when no row
          // matches.
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "product_cd")
          val _cursorIndexOfCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "count")
          val _cursorIndexOfProductName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name")
          val _cursorIndexOfPrice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "price")
          val _cursorIndexOfThumbnailUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url")
          val _cursorIndexOfCategory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_cd")
          val _cursorIndexOfDiscountAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount")
          val _cursorIndexOfIsDiscountApplied: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "is_discount_applied")
          val _cursorIndexOfBonusPointAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "bonuspoint_amount")
          val _cursorIndexOfIsBonusPointApplied: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "is_bonuspoint_applied")
          val _cursorIndexOfProductReserveEnd: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "product_reserve_end")
          val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
          val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
          val _result: LsoBasketItemEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpProductCode: EncryptedString?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProductCode)
            }
            _tmpProductCode = __converters.stringToEncryptedString(_tmp_1)
            val _tmpCount: EncryptedInt?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCount)
            }
            _tmpCount = __converters.stringToEncryptedInt(_tmp_2)
            val _tmpProductName: EncryptedString?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductName)
            }
            _tmpProductName = __converters.stringToEncryptedString(_tmp_3)
            val _tmpPrice: EncryptedLong?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPrice)
            }
            _tmpPrice = __converters.stringToEncryptedLong(_tmp_4)
            val _tmpThumbnailUrl: EncryptedString?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfThumbnailUrl)
            }
            _tmpThumbnailUrl = __converters.stringToEncryptedString(_tmp_5)
            val _tmpCategory: EncryptedString?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCategory)
            }
            _tmpCategory = __converters.stringToEncryptedString(_tmp_6)
            val _tmpCouponCode: EncryptedString?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfCouponCode)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCouponCode)
            }
            _tmpCouponCode = __converters.stringToEncryptedString(_tmp_7)
            val _tmpDiscountAmount: EncryptedLong?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfDiscountAmount)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDiscountAmount)
            }
            _tmpDiscountAmount = __converters.stringToEncryptedLong(_tmp_8)
            val _tmpIsDiscountApplied: EncryptedInt?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfIsDiscountApplied)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfIsDiscountApplied)
            }
            _tmpIsDiscountApplied = __converters.stringToEncryptedInt(_tmp_9)
            val _tmpBonusPointAmount: EncryptedLong?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfBonusPointAmount)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfBonusPointAmount)
            }
            _tmpBonusPointAmount = __converters.stringToEncryptedLong(_tmp_10)
            val _tmpIsBonusPointApplied: EncryptedInt?
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfIsBonusPointApplied)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfIsBonusPointApplied)
            }
            _tmpIsBonusPointApplied = __converters.stringToEncryptedInt(_tmp_11)
            val _tmpProductReserveEnd: EncryptedString?
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfProductReserveEnd)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfProductReserveEnd)
            }
            _tmpProductReserveEnd = __converters.stringToEncryptedString(_tmp_12)
            val _tmpCreatedAt: OffsetDateTime
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfCreatedAt)
            }
            _tmpCreatedAt = __dateConverter.parseDateTime(_tmp_13)!!
            val _tmpUpdatedAt: OffsetDateTime
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = __dateConverter.parseDateTime(_tmp_14)!!
            _result = LsoBasketItemEntity(_tmpId,_tmpProductCode!!,_tmpCount,_tmpProductName,_tmpPrice,_tmpThumbnailUrl,_tmpCategory,_tmpCouponCode,_tmpDiscountAmount,_tmpIsDiscountApplied,_tmpBonusPointAmount,_tmpIsBonusPointApplied,_tmpProductReserveEnd,_tmpCreatedAt,_tmpUpdatedAt)
          } else {
            // When no row matches, the result is null rather than an exception.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Released here, once, after the single run.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the number of basket rows; an empty table gives 0.
   */
  public override suspend fun countAll(): Int {
    val _sql: String = "SELECT COUNT(*) FROM lso_basket_items"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // The callable is typed Int?, and the !! after execute turns its result into the non-null Int
    // that the function declares; a null result would throw there.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              // Column 0 is the only column the COUNT(*) query returns.
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })!!
  }

  // The names the Java callables and adapters of this DAO read.
  @JvmField val database = __db
  /**
   * Assigned after the init block, like the other aliases, so it refers to the same
   * OffsetDateTimeConverter instance as __dateConverter only once construction has finished.
   */
  @JvmField val dateConverter = __dateConverter
  /**
   * Points at the same EncryptedValueConverters object as __converters.
   */
  @JvmField val converters = __converters
}
