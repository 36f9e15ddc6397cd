/*
 * Stores, replaces, updates, deletes and reads coupon rows of the non_point_member_coupons table
 * in a Room database, mapping each row to NonPointMemberCouponItemEntity and back. The init block
 * builds reusable statements once: an insert-or-replace adapter, an update adapter keyed on id,
 * and a delete-all statement. Each write method wraps its statement in CoroutinesRoom.execute with
 * the transaction flag set and opens its own begin/commit/end around the work. Each read method
 * runs outside a transaction, resolves column indices by name once, then walks the cursor and
 * builds entities field by field. Timestamps cross the boundary through a single
 * OffsetDateTimeConverter, formatDateTime on the way in and parseDateTime on the way out, and
 * every read path requires both created_at and updated_at to come back non-null.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

/**
 * Implements NonPointMemberCouponDao over the LaxDatabase passed in. The same database object is
 * handed to every adapter and statement built in init, so the SQL they run shares the transactions
 * that the suspend methods below begin and end.
 */
@Suppress("unused")
public class NonPointMemberCouponDaoImpl(
  __db: LaxDatabase,
) : NonPointMemberCouponDao {
  /**
   * Held as a plain RoomDatabase and assigned first in init. Every write uses it for
   * beginTransaction/setTransactionSuccessful/endTransaction, and every read passes it to
   * CoroutinesRoom.execute and DBUtil.query.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves both directions. formatDateTime turns createdAt/updatedAt into
   * the stored string when binding, and parseDateTime turns the stored string back when reading,
   * so both calls must agree on one text format or rows will not round-trip.
   */
  private val __converter: OffsetDateTimeConverter = OffsetDateTimeConverter()

  /**
   * Reused for every insertAll call. insert(list) binds and runs the INSERT OR REPLACE statement
   * once per element, all inside the transaction that insertAll opens.
   */
  private val __insertionAdapterOfNonPointMemberCouponItemEntity: EntityInsertionAdapter<NonPointMemberCouponItemEntity>

  /**
   * Used only by update. handle(entity) binds all 21 placeholders of the UPDATE statement for one
   * entity and runs it.
   */
  private val __updateAdapterOfNonPointMemberCouponItemEntity:
      EntityDeletionOrUpdateAdapter<NonPointMemberCouponItemEntity>

  /**
   * A single shared DELETE statement. deleteAll takes it with acquire() and must hand it back with
   * release() so later calls can reuse it.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Builds every statement once per DAO instance. createQuery only returns SQL text, so
   * constructing the DAO runs no SQL. The constructor parameter __db shadows the field inside this
   * block, and the field and each adapter end up holding the same database object.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfNonPointMemberCouponItemEntity = object :
        EntityInsertionAdapter<NonPointMemberCouponItemEntity>(__db) {
      // INSERT OR REPLACE means a conflict on the primary key or any unique constraint deletes the
      // old row and writes this one. Re-inserting a coupon whose id already exists therefore
      // overwrites all 20 columns instead of failing. The order of the column list fixes the
      // placeholder positions 1 to 20 that bind must follow.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `non_point_member_coupons` (`id`,`campaign_id`,`tag_text`,`disp_type`,`coupon_name`,`thumbnail_image`,`barcode`,`barcode_no`,`display_start_at`,`display_end_at`,`coupon_explain`,`notandum`,`divide_type`,`created_at`,`updated_at`,`coupon_used_flag`,`coupon_get_flag`,`coupon_stock_flag`,`discount_type`,`discount_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills the placeholders by position. Each nullable property becomes SQL NULL when absent
      // and a typed value otherwise. Adding a column means extending the SQL list and this method
      // in the same order, or the values shift into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: NonPointMemberCouponItemEntity) {
        // id is an Int on the entity but is bound with bindLong, since SQLite integer binding
        // takes a long. For example, id 7 is bound as 7L at position 1, and a null id goes in as
        // NULL.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id.toLong())
        }
        if (entity.campaignId == null) {
          statement.bindNull(2)
        } else {
          // Every text column from campaign_id onward is bound with bindString exactly as held on
          // the entity. Nothing here trims, validates or converts these values.
          statement.bindString(2, entity.campaignId)
        }
        if (entity.tagText == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.tagText)
        }
        if (entity.dispType == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.dispType)
        }
        if (entity.couponName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.couponName)
        }
        if (entity.thumbnailImage == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.thumbnailImage)
        }
        // barcode and barcode_no are stored independently. getBarcodeCoupons later requires both
        // to be non-null, so a coupon with only one of them set is excluded there.
        if (entity.barcode == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.barcode!!)
        }
        if (entity.barcodeNo == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.barcodeNo!!)
        }
        // display_start_at and display_end_at are written as raw strings and do not pass through
        // the date converter. Only created_at and updated_at are converted.
        if (entity.displayStartAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.displayStartAt)
        }
        if (entity.displayEndAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.displayEndAt)
        }
        if (entity.couponExplain == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.couponExplain)
        }
        if (entity.notandum == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.notandum)
        }
        if (entity.divideType == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.divideType)
        }
        // created_at goes through formatDateTime, and a null result from the converter binds NULL.
        // Every read path later requires this column to parse to a non-null value, so such a row
        // would make those reads throw.
        val _tmp: String? = __converter.formatDateTime(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmp)
        }
        // updated_at is written from the entity as given. Nothing in this DAO stamps the current
        // time, so callers must set it before inserting or updating.
        val _tmp_1: String? = __converter.formatDateTime(entity.updatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_1)
        }
        // The used, get and stock flags are stored as strings. getDisplayable compares
        // coupon_used_flag against 1 and keeps NULL flags too, so whatever string the caller puts
        // here decides whether a coupon is displayable.
        if (entity.couponUsedFlag == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.couponUsedFlag!!)
        }
        if (entity.couponGetFlag == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.couponGetFlag!!)
        }
        if (entity.couponStockFlag == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.couponStockFlag!!)
        }
        // discount_type and discount_value are stored as text. No arithmetic or range check
        // happens in this DAO.
        if (entity.discountType == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.discountType)
        }
        if (entity.discountValue == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, entity.discountValue)
        }
      }
    }
    object : EntityDeletionOrUpdateAdapter<NonPointMemberCouponItemEntity>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `non_point_member_coupons` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: NonPointMemberCouponItemEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id.toLong())
        }
      }
    }
    this.__updateAdapterOfNonPointMemberCouponItemEntity = object :
        EntityDeletionOrUpdateAdapter<NonPointMemberCouponItemEntity>(__db) {
      // UPDATE OR ABORT stops the statement with an error on a constraint violation, such as a
      // unique clash. That error propagates out of update, whose transaction is then ended without
      // being marked successful, so the change is rolled back. There are 21 placeholders: 20 SET
      // values in the insert order, then the id for WHERE.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `non_point_member_coupons` SET `id` = ?,`campaign_id` = ?,`tag_text` = ?,`disp_type` = ?,`coupon_name` = ?,`thumbnail_image` = ?,`barcode` = ?,`barcode_no` = ?,`display_start_at` = ?,`display_end_at` = ?,`coupon_explain` = ?,`notandum` = ?,`divide_type` = ?,`created_at` = ?,`updated_at` = ?,`coupon_used_flag` = ?,`coupon_get_flag` = ?,`coupon_stock_flag` = ?,`discount_type` = ?,`discount_value` = ? WHERE `id` = ?"

      // Positions 1 to 20 mirror the insert adapter's bind exactly. Position 21 repeats the id to
      // pick the row, so changing the column list means keeping both adapters and this offset in
      // step.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: NonPointMemberCouponItemEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id.toLong())
        }
        if (entity.campaignId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.campaignId)
        }
        if (entity.tagText == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.tagText)
        }
        if (entity.dispType == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.dispType)
        }
        if (entity.couponName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.couponName)
        }
        if (entity.thumbnailImage == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.thumbnailImage)
        }
        if (entity.barcode == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.barcode!!)
        }
        if (entity.barcodeNo == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.barcodeNo!!)
        }
        if (entity.displayStartAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.displayStartAt)
        }
        if (entity.displayEndAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.displayEndAt)
        }
        if (entity.couponExplain == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.couponExplain)
        }
        if (entity.notandum == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.notandum)
        }
        if (entity.divideType == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.divideType)
        }
        val _tmp: String? = __converter.formatDateTime(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmp)
        }
        val _tmp_1: String? = __converter.formatDateTime(entity.updatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_1)
        }
        if (entity.couponUsedFlag == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.couponUsedFlag!!)
        }
        if (entity.couponGetFlag == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.couponGetFlag!!)
        }
        if (entity.couponStockFlag == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.couponStockFlag!!)
        }
        if (entity.discountType == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.discountType)
        }
        if (entity.discountValue == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, entity.discountValue)
        }
        // The WHERE id reuses entity.id, so an entity with id 42 runs SET id = 42 … WHERE id = 42
        // and rewrites every column of that one row. With a null id, WHERE id = NULL is never true
        // in SQL, so no row is matched and nothing changes.
        if (entity.id == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, entity.id.toLong())
        }
      }
    }
    // Created once and reused. The SQL has no placeholders, so nothing is bound between acquire
    // and execution.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // No WHERE clause, so every row of the table is removed, whatever its flags or display
        // type.
        val _query: String = "DELETE FROM non_point_member_coupons"
        return _query
      }
    }
  }

  // Maps the current row of any query; columns missing from the result are read as null, except
  // created_at and updated_at, which the entity requires: without them the row throws.
  private fun __entityCursorConverterNonPointMemberCouponItemEntity(cursor: Cursor):
      NonPointMemberCouponItemEntity {
    // Indices are looked up by column name on each call, so any projection or column order works.
    // An index of -1 is treated below as a column the result does not contain.
    val _cursorIndexOfId: Int = CursorUtil.getColumnIndex(cursor, "id")
    val _cursorIndexOfCampaignId: Int = CursorUtil.getColumnIndex(cursor, "campaign_id")
    val _cursorIndexOfTagText: Int = CursorUtil.getColumnIndex(cursor, "tag_text")
    val _cursorIndexOfDispType: Int = CursorUtil.getColumnIndex(cursor, "disp_type")
    val _cursorIndexOfCouponName: Int = CursorUtil.getColumnIndex(cursor, "coupon_name")
    val _cursorIndexOfThumbnailImage: Int = CursorUtil.getColumnIndex(cursor, "thumbnail_image")
    val _cursorIndexOfBarcode: Int = CursorUtil.getColumnIndex(cursor, "barcode")
    val _cursorIndexOfBarcodeNo: Int = CursorUtil.getColumnIndex(cursor, "barcode_no")
    val _cursorIndexOfDisplayStartAt: Int = CursorUtil.getColumnIndex(cursor, "display_start_at")
    val _cursorIndexOfDisplayEndAt: Int = CursorUtil.getColumnIndex(cursor, "display_end_at")
    val _cursorIndexOfCouponExplain: Int = CursorUtil.getColumnIndex(cursor, "coupon_explain")
    val _cursorIndexOfNotandum: Int = CursorUtil.getColumnIndex(cursor, "notandum")
    val _cursorIndexOfDivideType: Int = CursorUtil.getColumnIndex(cursor, "divide_type")
    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndex(cursor, "created_at")
    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndex(cursor, "updated_at")
    val _cursorIndexOfCouponUsedFlag: Int = CursorUtil.getColumnIndex(cursor, "coupon_used_flag")
    val _cursorIndexOfCouponGetFlag: Int = CursorUtil.getColumnIndex(cursor, "coupon_get_flag")
    val _cursorIndexOfCouponStockFlag: Int = CursorUtil.getColumnIndex(cursor, "coupon_stock_flag")
    val _cursorIndexOfDiscountType: Int = CursorUtil.getColumnIndex(cursor, "discount_type")
    val _cursorIndexOfDiscountValue: Int = CursorUtil.getColumnIndex(cursor, "discount_value")
    // Checking -1 first short-circuits the || so isNull is never called with an absent index. Both
    // an absent column and a stored NULL yield a null field.
    val _tmpId: Int?
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId)
    }
    val _tmpCampaignId: String?
    if (_cursorIndexOfCampaignId == -1 || cursor.isNull(_cursorIndexOfCampaignId)) {
      _tmpCampaignId = null
    } else {
      _tmpCampaignId = cursor.getString(_cursorIndexOfCampaignId)
    }
    val _tmpTagText: String?
    if (_cursorIndexOfTagText == -1 || cursor.isNull(_cursorIndexOfTagText)) {
      _tmpTagText = null
    } else {
      _tmpTagText = cursor.getString(_cursorIndexOfTagText)
    }
    val _tmpDispType: String?
    if (_cursorIndexOfDispType == -1 || cursor.isNull(_cursorIndexOfDispType)) {
      _tmpDispType = null
    } else {
      _tmpDispType = cursor.getString(_cursorIndexOfDispType)
    }
    val _tmpCouponName: String?
    if (_cursorIndexOfCouponName == -1 || cursor.isNull(_cursorIndexOfCouponName)) {
      _tmpCouponName = null
    } else {
      _tmpCouponName = cursor.getString(_cursorIndexOfCouponName)
    }
    val _tmpThumbnailImage: String?
    if (_cursorIndexOfThumbnailImage == -1 || cursor.isNull(_cursorIndexOfThumbnailImage)) {
      _tmpThumbnailImage = null
    } else {
      _tmpThumbnailImage = cursor.getString(_cursorIndexOfThumbnailImage)
    }
    val _tmpBarcode: String?
    if (_cursorIndexOfBarcode == -1 || cursor.isNull(_cursorIndexOfBarcode)) {
      _tmpBarcode = null
    } else {
      _tmpBarcode = cursor.getString(_cursorIndexOfBarcode)
    }
    val _tmpBarcodeNo: String?
    if (_cursorIndexOfBarcodeNo == -1 || cursor.isNull(_cursorIndexOfBarcodeNo)) {
      _tmpBarcodeNo = null
    } else {
      _tmpBarcodeNo = cursor.getString(_cursorIndexOfBarcodeNo)
    }
    val _tmpDisplayStartAt: String?
    if (_cursorIndexOfDisplayStartAt == -1 || cursor.isNull(_cursorIndexOfDisplayStartAt)) {
      _tmpDisplayStartAt = null
    } else {
      _tmpDisplayStartAt = cursor.getString(_cursorIndexOfDisplayStartAt)
    }
    val _tmpDisplayEndAt: String?
    if (_cursorIndexOfDisplayEndAt == -1 || cursor.isNull(_cursorIndexOfDisplayEndAt)) {
      _tmpDisplayEndAt = null
    } else {
      _tmpDisplayEndAt = cursor.getString(_cursorIndexOfDisplayEndAt)
    }
    val _tmpCouponExplain: String?
    if (_cursorIndexOfCouponExplain == -1 || cursor.isNull(_cursorIndexOfCouponExplain)) {
      _tmpCouponExplain = null
    } else {
      _tmpCouponExplain = cursor.getString(_cursorIndexOfCouponExplain)
    }
    val _tmpNotandum: String?
    if (_cursorIndexOfNotandum == -1 || cursor.isNull(_cursorIndexOfNotandum)) {
      _tmpNotandum = null
    } else {
      _tmpNotandum = cursor.getString(_cursorIndexOfNotandum)
    }
    val _tmpDivideType: String?
    if (_cursorIndexOfDivideType == -1 || cursor.isNull(_cursorIndexOfDivideType)) {
      _tmpDivideType = null
    } else {
      _tmpDivideType = cursor.getString(_cursorIndexOfDivideType)
    }
    // The timestamp columns branch differently from the others. An absent column gives null
    // without calling the converter, while a present column passes its string, or null when the
    // cell is NULL, through parseDateTime.
    val _tmpCreatedAt: OffsetDateTime?
    if (_cursorIndexOfCreatedAt == -1) {
      _tmpCreatedAt = null
    } else {
      val _tmp: String?
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmp = null
      } else {
        _tmp = cursor.getString(_cursorIndexOfCreatedAt)
      }
      _tmpCreatedAt = __converter.parseDateTime(_tmp)
    }
    val _tmpUpdatedAt: OffsetDateTime?
    if (_cursorIndexOfUpdatedAt == -1) {
      _tmpUpdatedAt = null
    } else {
      val _tmp_1: String?
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_1 = null
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfUpdatedAt)
      }
      _tmpUpdatedAt = __converter.parseDateTime(_tmp_1)
    }
    val _tmpCouponUsedFlag: String?
    if (_cursorIndexOfCouponUsedFlag == -1 || cursor.isNull(_cursorIndexOfCouponUsedFlag)) {
      _tmpCouponUsedFlag = null
    } else {
      _tmpCouponUsedFlag = cursor.getString(_cursorIndexOfCouponUsedFlag)
    }
    val _tmpCouponGetFlag: String?
    if (_cursorIndexOfCouponGetFlag == -1 || cursor.isNull(_cursorIndexOfCouponGetFlag)) {
      _tmpCouponGetFlag = null
    } else {
      _tmpCouponGetFlag = cursor.getString(_cursorIndexOfCouponGetFlag)
    }
    val _tmpCouponStockFlag: String?
    if (_cursorIndexOfCouponStockFlag == -1 || cursor.isNull(_cursorIndexOfCouponStockFlag)) {
      _tmpCouponStockFlag = null
    } else {
      _tmpCouponStockFlag = cursor.getString(_cursorIndexOfCouponStockFlag)
    }
    val _tmpDiscountType: String?
    if (_cursorIndexOfDiscountType == -1 || cursor.isNull(_cursorIndexOfDiscountType)) {
      _tmpDiscountType = null
    } else {
      _tmpDiscountType = cursor.getString(_cursorIndexOfDiscountType)
    }
    val _tmpDiscountValue: String?
    if (_cursorIndexOfDiscountValue == -1 || cursor.isNull(_cursorIndexOfDiscountValue)) {
      _tmpDiscountValue = null
    } else {
      _tmpDiscountValue = cursor.getString(_cursorIndexOfDiscountValue)
    }
    // The !! on the two timestamps throws NullPointerException when either is null. That exception
    // leaves the mapper and ends the whole rawQuery or entityFromCursor call, not just this row.
    return NonPointMemberCouponItemEntity(_tmpId, _tmpCampaignId, _tmpTagText,
        _tmpDispType, _tmpCouponName, _tmpThumbnailImage, _tmpBarcode, _tmpBarcodeNo,
        _tmpDisplayStartAt, _tmpDisplayEndAt, _tmpCouponExplain, _tmpNotandum,
        _tmpDivideType, _tmpCreatedAt!!, _tmpUpdatedAt!!, _tmpCouponUsedFlag,
        _tmpCouponGetFlag, _tmpCouponStockFlag, _tmpDiscountType, _tmpDiscountValue)
  }

  /**
   * Passing true to CoroutinesRoom.execute asks Room to run the callable as a write inside a
   * transaction. The callable also brackets the insert with its own begin/end, so the whole list
   * is written as one unit.
   */
  public override suspend fun insertAll(coupons: List<NonPointMemberCouponItemEntity>): Unit {
    return CoroutinesRoom.execute(__db, true,
        java.util.concurrent.Callable<Unit> {
          // If any element fails, for example with a NOT NULL or other constraint error,
          // setTransactionSuccessful is skipped and endTransaction rolls back every element
          // inserted before it in this call. An empty list opens and commits a transaction that
          // writes nothing.
          __db.beginTransaction()
          try {
            __insertionAdapterOfNonPointMemberCouponItemEntity.insert(coupons)
            __db.setTransactionSuccessful()
          } finally {
            // endTransaction sits in finally so the transaction is always closed, whether insert
            // succeeded or threw. The exception itself still propagates to the caller.
            __db.endTransaction()
          }
        })
  }

  /**
   * Updates the single row whose id equals coupon.id, replacing all of its columns with the
   * entity's values.
   */
  public override suspend fun update(coupon: NonPointMemberCouponItemEntity): Unit {
    return CoroutinesRoom.execute(__db, true,
        java.util.concurrent.Callable<Unit> {
          __db.beginTransaction()
          try {
            // handle returns the number of rows changed, but that value is not kept here. A caller
            // cannot tell whether the id matched a row, and an unmatched or null id completes
            // without error.
            __updateAdapterOfNonPointMemberCouponItemEntity.handle(coupon)
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        })
  }

  /**
   * Removes every coupon row in one transaction. A failure rolls back, leaving the table as it
   * was.
   */
  public override suspend fun deleteAll(): Unit {
    return CoroutinesRoom.execute(__db, true,
        java.util.concurrent.Callable<Unit> {
          // The statement is acquired before the transaction starts and released in the finally
          // after endTransaction. This returns it for reuse by the next deleteAll even when the
          // delete throws.
          val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
          __db.beginTransaction()
          try {
            // executeUpdateDelete returns the number of deleted rows, but the value is discarded,
            // so callers cannot see how many rows were removed.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteAll.release(_stmt)
          }
        })
  }

  /**
   * Returns every row in the table, in whatever order SQLite yields them, since the query has no
   * ORDER BY. An empty table gives an empty list.
   */
  public override suspend fun getAll(): List<NonPointMemberCouponItemEntity> {
    val _sql: String = "SELECT * FROM non_point_member_coupons"
    // The 0 tells RoomSQLiteQuery there are no arguments to bind. The query object is released in
    // the finally below once the cursor is done.
    val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false means the read runs outside a transaction. The cancellation signal is passed along
    // with the callable to CoroutinesRoom.execute.
    return CoroutinesRoom.execute(__db, false,
        DBUtil.createCancellationSignal(), java.util.concurrent.Callable<List<NonPointMemberCouponItemEntity>>
        {
          val _cursor: Cursor = DBUtil.query(__db, query, false, null)
          try {
            // Each index is resolved once before the loop, so every row reuses the same positions
            // instead of looking columns up by name per row.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfCampaignId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "campaign_id")
            val _cursorIndexOfTagText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_text")
            val _cursorIndexOfDispType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "disp_type")
            val _cursorIndexOfCouponName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_name")
            val _cursorIndexOfThumbnailImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "thumbnail_image")
            val _cursorIndexOfBarcode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode")
            val _cursorIndexOfBarcodeNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "barcode_no")
            val _cursorIndexOfDisplayStartAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "display_start_at")
            val _cursorIndexOfDisplayEndAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "display_end_at")
            val _cursorIndexOfCouponExplain: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_explain")
            val _cursorIndexOfNotandum: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "notandum")
            val _cursorIndexOfDivideType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "divide_type")
            val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "created_at")
            val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "updated_at")
            val _cursorIndexOfCouponUsedFlag: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_used_flag")
            val _cursorIndexOfCouponGetFlag: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_get_flag")
            val _cursorIndexOfCouponStockFlag: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_stock_flag")
            val _cursorIndexOfDiscountType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "discount_type")
            val _cursorIndexOfDiscountValue: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "discount_value")
            // The list is sized to the cursor's row count up front. moveToNext starts before the
            // first row, so the loop visits each row exactly once and runs zero times on an empty
            // result.
            val _result: MutableList<NonPointMemberCouponItemEntity> =
                ArrayList<NonPointMemberCouponItemEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _tmpId: Int?
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId)
              }
              val _tmpCampaignId: String?
              if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                _tmpCampaignId = null
              } else {
                _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
              }
              val _tmpTagText: String?
              if (_cursor.isNull(_cursorIndexOfTagText)) {
                _tmpTagText = null
              } else {
                _tmpTagText = _cursor.getString(_cursorIndexOfTagText)
              }
              val _tmpDispType: String?
              if (_cursor.isNull(_cursorIndexOfDispType)) {
                _tmpDispType = null
              } else {
                _tmpDispType = _cursor.getString(_cursorIndexOfDispType)
              }
              val _tmpCouponName: String?
              if (_cursor.isNull(_cursorIndexOfCouponName)) {
                _tmpCouponName = null
              } else {
                _tmpCouponName = _cursor.getString(_cursorIndexOfCouponName)
              }
              val _tmpThumbnailImage: String?
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage)
              }
              val _tmpBarcode: String?
              if (_cursor.isNull(_cursorIndexOfBarcode)) {
                _tmpBarcode = null
              } else {
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode)
              }
              val _tmpBarcodeNo: String?
              if (_cursor.isNull(_cursorIndexOfBarcodeNo)) {
                _tmpBarcodeNo = null
              } else {
                _tmpBarcodeNo = _cursor.getString(_cursorIndexOfBarcodeNo)
              }
              val _tmpDisplayStartAt: String?
              if (_cursor.isNull(_cursorIndexOfDisplayStartAt)) {
                _tmpDisplayStartAt = null
              } else {
                _tmpDisplayStartAt = _cursor.getString(_cursorIndexOfDisplayStartAt)
              }
              val _tmpDisplayEndAt: String?
              if (_cursor.isNull(_cursorIndexOfDisplayEndAt)) {
                _tmpDisplayEndAt = null
              } else {
                _tmpDisplayEndAt = _cursor.getString(_cursorIndexOfDisplayEndAt)
              }
              val _tmpCouponExplain: String?
              if (_cursor.isNull(_cursorIndexOfCouponExplain)) {
                _tmpCouponExplain = null
              } else {
                _tmpCouponExplain = _cursor.getString(_cursorIndexOfCouponExplain)
              }
              val _tmpNotandum: String?
              if (_cursor.isNull(_cursorIndexOfNotandum)) {
                _tmpNotandum = null
              } else {
                _tmpNotandum = _cursor.getString(_cursorIndexOfNotandum)
              }
              val _tmpDivideType: String?
              if (_cursor.isNull(_cursorIndexOfDivideType)) {
                _tmpDivideType = null
              } else {
                _tmpDivideType = _cursor.getString(_cursorIndexOfDivideType)
              }
              // A NULL created_at cell reaches parseDateTime as null. Whatever the converter
              // returns then decides whether the !! below throws.
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
              }
              val _tmpCreatedAt: OffsetDateTime? = __converter.parseDateTime(_tmp)
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
              }
              val _tmpUpdatedAt: OffsetDateTime? = __converter.parseDateTime(_tmp_1)
              val _tmpCouponUsedFlag: String?
              if (_cursor.isNull(_cursorIndexOfCouponUsedFlag)) {
                _tmpCouponUsedFlag = null
              } else {
                _tmpCouponUsedFlag = _cursor.getString(_cursorIndexOfCouponUsedFlag)
              }
              val _tmpCouponGetFlag: String?
              if (_cursor.isNull(_cursorIndexOfCouponGetFlag)) {
                _tmpCouponGetFlag = null
              } else {
                _tmpCouponGetFlag = _cursor.getString(_cursorIndexOfCouponGetFlag)
              }
              val _tmpCouponStockFlag: String?
              if (_cursor.isNull(_cursorIndexOfCouponStockFlag)) {
                _tmpCouponStockFlag = null
              } else {
                _tmpCouponStockFlag = _cursor.getString(_cursorIndexOfCouponStockFlag)
              }
              val _tmpDiscountType: String?
              if (_cursor.isNull(_cursorIndexOfDiscountType)) {
                _tmpDiscountType = null
              } else {
                _tmpDiscountType = _cursor.getString(_cursorIndexOfDiscountType)
              }
              val _tmpDiscountValue: String?
              if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
                _tmpDiscountValue = null
              } else {
                _tmpDiscountValue = _cursor.getString(_cursorIndexOfDiscountValue)
              }
              // If either timestamp is null, the !! throws and the whole getAll call fails. No
              // partial list is returned, because the exception leaves the loop before _result is
              // handed back.
              _result.add(NonPointMemberCouponItemEntity(_tmpId, _tmpCampaignId, _tmpTagText,
                  _tmpDispType, _tmpCouponName, _tmpThumbnailImage, _tmpBarcode, _tmpBarcodeNo,
                  _tmpDisplayStartAt, _tmpDisplayEndAt, _tmpCouponExplain, _tmpNotandum,
                  _tmpDivideType, _tmpCreatedAt!!, _tmpUpdatedAt!!, _tmpCouponUsedFlag,
                  _tmpCouponGetFlag, _tmpCouponStockFlag, _tmpDiscountType, _tmpDiscountValue))
            }
            // return@Callable hands the list to CoroutinesRoom.execute, which returns it from the
            // suspend function. The finally still runs first.
            return@Callable _result
          } finally {
            // The cursor is closed before the query object is released, on success and on failure
            // alike, so neither outlives this call.
            _cursor.close()
            query.release()
          }
        })
  }

  /**
   * Selects rows with disp_type 2 that are not marked used. The OR … IS NULL is needed because in
   * SQL NULL != 1 is NULL, not true. Without it, a row with disp_type 2 and no used flag would be
   * dropped, while with it such a row is kept and a row whose flag is 1 is excluded.
   */
  public override suspend fun getDisplayable(): List<NonPointMemberCouponItemEntity> {
    val _sql: String =
        "\n        SELECT *\n        FROM non_point_member_coupons\n        WHERE disp_type = 2\n        AND (coupon_used_flag != 1\n            OR coupon_used_flag IS NULL)\n\n        "
    // No arguments are bound, since the filter values are literals in the SQL. The surrounding
    // newlines and indentation in the string do not affect how SQLite parses it.
    val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.execute(__db, false,
        DBUtil.createCancellationSignal(), java.util.concurrent.Callable<List<NonPointMemberCouponItemEntity>>
        {
          // Runs the query on the shared database. The cursor is closed and the query released in
          // the finally, regardless of how mapping ends.
          val _cursor: Cursor = DBUtil.query(__db, query, false, null)
          try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfCampaignId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "campaign_id")
            val _cursorIndexOfTagText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_text")
            val _cursorIndexOfDispType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "disp_type")
            val _cursorIndexOfCouponName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_name")
            val _cursorIndexOfThumbnailImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "thumbnail_image")
            val _cursorIndexOfBarcode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode")
            val _cursorIndexOfBarcodeNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "barcode_no")
            val _cursorIndexOfDisplayStartAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "display_start_at")
            val _cursorIndexOfDisplayEndAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "display_end_at")
            val _cursorIndexOfCouponExplain: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_explain")
            val _cursorIndexOfNotandum: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "notandum")
            val _cursorIndexOfDivideType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "divide_type")
            val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "created_at")
            val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "updated_at")
            val _cursorIndexOfCouponUsedFlag: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_used_flag")
            val _cursorIndexOfCouponGetFlag: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_get_flag")
            val _cursorIndexOfCouponStockFlag: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_stock_flag")
            val _cursorIndexOfDiscountType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "discount_type")
            val _cursorIndexOfDiscountValue: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "discount_value")
            val _result: MutableList<NonPointMemberCouponItemEntity> =
                ArrayList<NonPointMemberCouponItemEntity>(_cursor.getCount())
            // Each matching row is mapped with the same null handling as getAll. The WHERE clause
            // only narrows which rows arrive, so the mapping itself is unchanged.
            while (_cursor.moveToNext()) {
              val _tmpId: Int?
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId)
              }
              val _tmpCampaignId: String?
              if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                _tmpCampaignId = null
              } else {
                _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
              }
              val _tmpTagText: String?
              if (_cursor.isNull(_cursorIndexOfTagText)) {
                _tmpTagText = null
              } else {
                _tmpTagText = _cursor.getString(_cursorIndexOfTagText)
              }
              val _tmpDispType: String?
              if (_cursor.isNull(_cursorIndexOfDispType)) {
                _tmpDispType = null
              } else {
                _tmpDispType = _cursor.getString(_cursorIndexOfDispType)
              }
              val _tmpCouponName: String?
              if (_cursor.isNull(_cursorIndexOfCouponName)) {
                _tmpCouponName = null
              } else {
                _tmpCouponName = _cursor.getString(_cursorIndexOfCouponName)
              }
              val _tmpThumbnailImage: String?
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage)
              }
              val _tmpBarcode: String?
              if (_cursor.isNull(_cursorIndexOfBarcode)) {
                _tmpBarcode = null
              } else {
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode)
              }
              val _tmpBarcodeNo: String?
              if (_cursor.isNull(_cursorIndexOfBarcodeNo)) {
                _tmpBarcodeNo = null
              } else {
                _tmpBarcodeNo = _cursor.getString(_cursorIndexOfBarcodeNo)
              }
              val _tmpDisplayStartAt: String?
              if (_cursor.isNull(_cursorIndexOfDisplayStartAt)) {
                _tmpDisplayStartAt = null
              } else {
                _tmpDisplayStartAt = _cursor.getString(_cursorIndexOfDisplayStartAt)
              }
              val _tmpDisplayEndAt: String?
              if (_cursor.isNull(_cursorIndexOfDisplayEndAt)) {
                _tmpDisplayEndAt = null
              } else {
                _tmpDisplayEndAt = _cursor.getString(_cursorIndexOfDisplayEndAt)
              }
              val _tmpCouponExplain: String?
              if (_cursor.isNull(_cursorIndexOfCouponExplain)) {
                _tmpCouponExplain = null
              } else {
                _tmpCouponExplain = _cursor.getString(_cursorIndexOfCouponExplain)
              }
              val _tmpNotandum: String?
              if (_cursor.isNull(_cursorIndexOfNotandum)) {
                _tmpNotandum = null
              } else {
                _tmpNotandum = _cursor.getString(_cursorIndexOfNotandum)
              }
              val _tmpDivideType: String?
              if (_cursor.isNull(_cursorIndexOfDivideType)) {
                _tmpDivideType = null
              } else {
                _tmpDivideType = _cursor.getString(_cursorIndexOfDivideType)
              }
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
              }
              val _tmpCreatedAt: OffsetDateTime? = __converter.parseDateTime(_tmp)
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
              }
              val _tmpUpdatedAt: OffsetDateTime? = __converter.parseDateTime(_tmp_1)
              val _tmpCouponUsedFlag: String?
              if (_cursor.isNull(_cursorIndexOfCouponUsedFlag)) {
                _tmpCouponUsedFlag = null
              } else {
                _tmpCouponUsedFlag = _cursor.getString(_cursorIndexOfCouponUsedFlag)
              }
              val _tmpCouponGetFlag: String?
              if (_cursor.isNull(_cursorIndexOfCouponGetFlag)) {
                _tmpCouponGetFlag = null
              } else {
                _tmpCouponGetFlag = _cursor.getString(_cursorIndexOfCouponGetFlag)
              }
              val _tmpCouponStockFlag: String?
              if (_cursor.isNull(_cursorIndexOfCouponStockFlag)) {
                _tmpCouponStockFlag = null
              } else {
                _tmpCouponStockFlag = _cursor.getString(_cursorIndexOfCouponStockFlag)
              }
              val _tmpDiscountType: String?
              if (_cursor.isNull(_cursorIndexOfDiscountType)) {
                _tmpDiscountType = null
              } else {
                _tmpDiscountType = _cursor.getString(_cursorIndexOfDiscountType)
              }
              val _tmpDiscountValue: String?
              if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
                _tmpDiscountValue = null
              } else {
                _tmpDiscountValue = _cursor.getString(_cursorIndexOfDiscountValue)
              }
              // As in the other readers, a null created_at or updated_at makes the !! throw, which
              // fails the whole call rather than skipping that coupon.
              _result.add(NonPointMemberCouponItemEntity(_tmpId, _tmpCampaignId, _tmpTagText,
                  _tmpDispType, _tmpCouponName, _tmpThumbnailImage, _tmpBarcode, _tmpBarcodeNo,
                  _tmpDisplayStartAt, _tmpDisplayEndAt, _tmpCouponExplain, _tmpNotandum,
                  _tmpDivideType, _tmpCreatedAt!!, _tmpUpdatedAt!!, _tmpCouponUsedFlag,
                  _tmpCouponGetFlag, _tmpCouponStockFlag, _tmpDiscountType, _tmpDiscountValue))
            }
            return@Callable _result
          } finally {
            _cursor.close()
            query.release()
          }
        })
  }

  /**
   * Returns the first row whose campaign_id equals the argument, or null when none match. With no
   * ORDER BY and no LIMIT, if several rows share a campaign_id, only the first one the cursor
   * yields is mapped and the rest are ignored.
   */
  public override suspend fun getByCampaignId(campaignId: String): NonPointMemberCouponItemEntity? {
    val _sql: String = "SELECT * FROM non_point_member_coupons WHERE campaign_id = ?"
    val _argCount: Int = 1
    // The query is acquired with one argument slot for the single ? in the SQL. SQLite placeholder
    // indices start at 1, hence _argIndex = 1.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    val _argIndex: Int = 1
    if (campaignId == null) {
      _statement.bindNull(_argIndex)
    } else {
      // The campaign id is bound as a parameter rather than joined into the SQL, so quotes or
      // other SQL syntax in the value are treated as data.
      _statement.bindString(_argIndex, campaignId)
    }
    return CoroutinesRoom.execute(__db, false,
        DBUtil.createCancellationSignal(), java.util.concurrent.Callable<NonPointMemberCouponItemEntity?> {
          val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
          try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfCampaignId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "campaign_id")
            val _cursorIndexOfTagText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_text")
            val _cursorIndexOfDispType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "disp_type")
            val _cursorIndexOfCouponName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_name")
            val _cursorIndexOfThumbnailImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "thumbnail_image")
            val _cursorIndexOfBarcode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode")
            val _cursorIndexOfBarcodeNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "barcode_no")
            val _cursorIndexOfDisplayStartAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "display_start_at")
            val _cursorIndexOfDisplayEndAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "display_end_at")
            val _cursorIndexOfCouponExplain: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_explain")
            val _cursorIndexOfNotandum: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "notandum")
            val _cursorIndexOfDivideType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "divide_type")
            val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "created_at")
            val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "updated_at")
            val _cursorIndexOfCouponUsedFlag: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_used_flag")
            val _cursorIndexOfCouponGetFlag: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_get_flag")
            val _cursorIndexOfCouponStockFlag: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_stock_flag")
            val _cursorIndexOfDiscountType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "discount_type")
            val _cursorIndexOfDiscountValue: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "discount_value")
            val _result: NonPointMemberCouponItemEntity?
            if (_cursor.moveToFirst()) {
              val _tmpId: Int?
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId)
              }
              val _tmpCampaignId: String?
              if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                _tmpCampaignId = null
              } else {
                _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
              }
              val _tmpTagText: String?
              if (_cursor.isNull(_cursorIndexOfTagText)) {
                _tmpTagText = null
              } else {
                _tmpTagText = _cursor.getString(_cursorIndexOfTagText)
              }
              val _tmpDispType: String?
              if (_cursor.isNull(_cursorIndexOfDispType)) {
                _tmpDispType = null
              } else {
                _tmpDispType = _cursor.getString(_cursorIndexOfDispType)
              }
              val _tmpCouponName: String?
              if (_cursor.isNull(_cursorIndexOfCouponName)) {
                _tmpCouponName = null
              } else {
                _tmpCouponName = _cursor.getString(_cursorIndexOfCouponName)
              }
              val _tmpThumbnailImage: String?
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage)
              }
              val _tmpBarcode: String?
              if (_cursor.isNull(_cursorIndexOfBarcode)) {
                _tmpBarcode = null
              } else {
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode)
              }
              val _tmpBarcodeNo: String?
              if (_cursor.isNull(_cursorIndexOfBarcodeNo)) {
                _tmpBarcodeNo = null
              } else {
                _tmpBarcodeNo = _cursor.getString(_cursorIndexOfBarcodeNo)
              }
              val _tmpDisplayStartAt: String?
              if (_cursor.isNull(_cursorIndexOfDisplayStartAt)) {
                _tmpDisplayStartAt = null
              } else {
                _tmpDisplayStartAt = _cursor.getString(_cursorIndexOfDisplayStartAt)
              }
              val _tmpDisplayEndAt: String?
              if (_cursor.isNull(_cursorIndexOfDisplayEndAt)) {
                _tmpDisplayEndAt = null
              } else {
                _tmpDisplayEndAt = _cursor.getString(_cursorIndexOfDisplayEndAt)
              }
              val _tmpCouponExplain: String?
              if (_cursor.isNull(_cursorIndexOfCouponExplain)) {
                _tmpCouponExplain = null
              } else {
                _tmpCouponExplain = _cursor.getString(_cursorIndexOfCouponExplain)
              }
              val _tmpNotandum: String?
              if (_cursor.isNull(_cursorIndexOfNotandum)) {
                _tmpNotandum = null
              } else {
                _tmpNotandum = _cursor.getString(_cursorIndexOfNotandum)
              }
              val _tmpDivideType: String?
              if (_cursor.isNull(_cursorIndexOfDivideType)) {
                _tmpDivideType = null
              } else {
                _tmpDivideType = _cursor.getString(_cursorIndexOfDivideType)
              }
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
              }
              val _tmpCreatedAt: OffsetDateTime? = __converter.parseDateTime(_tmp)
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
              }
              val _tmpUpdatedAt: OffsetDateTime? = __converter.parseDateTime(_tmp_1)
              val _tmpCouponUsedFlag: String?
              if (_cursor.isNull(_cursorIndexOfCouponUsedFlag)) {
                _tmpCouponUsedFlag = null
              } else {
                _tmpCouponUsedFlag = _cursor.getString(_cursorIndexOfCouponUsedFlag)
              }
              val _tmpCouponGetFlag: String?
              if (_cursor.isNull(_cursorIndexOfCouponGetFlag)) {
                _tmpCouponGetFlag = null
              } else {
                _tmpCouponGetFlag = _cursor.getString(_cursorIndexOfCouponGetFlag)
              }
              val _tmpCouponStockFlag: String?
              if (_cursor.isNull(_cursorIndexOfCouponStockFlag)) {
                _tmpCouponStockFlag = null
              } else {
                _tmpCouponStockFlag = _cursor.getString(_cursorIndexOfCouponStockFlag)
              }
              val _tmpDiscountType: String?
              if (_cursor.isNull(_cursorIndexOfDiscountType)) {
                _tmpDiscountType = null
              } else {
                _tmpDiscountType = _cursor.getString(_cursorIndexOfDiscountType)
              }
              val _tmpDiscountValue: String?
              if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
                _tmpDiscountValue = null
              } else {
                _tmpDiscountValue = _cursor.getString(_cursorIndexOfDiscountValue)
              }
              // As in the list readers, a null created_at or updated_at makes the !! throw here,
              // so a matching row with a missing timestamp raises an exception instead of
              // returning null.
              _result = NonPointMemberCouponItemEntity(_tmpId, _tmpCampaignId, _tmpTagText,
                  _tmpDispType, _tmpCouponName, _tmpThumbnailImage, _tmpBarcode, _tmpBarcodeNo,
                  _tmpDisplayStartAt, _tmpDisplayEndAt, _tmpCouponExplain, _tmpNotandum,
                  _tmpDivideType, _tmpCreatedAt!!, _tmpUpdatedAt!!, _tmpCouponUsedFlag,
                  _tmpCouponGetFlag, _tmpCouponStockFlag, _tmpDiscountType, _tmpDiscountValue)
            } else {
              _result = null
            }
            return@Callable _result
          } finally {
            _cursor.close()
            // The bound statement is released after the cursor closes, so its argument slot can be
            // reused by a later acquire.
            _statement.release()
          }
        })
  }

  /**
   * The caller supplies the SQL and keeps ownership of the query object. Only the cursor is closed
   * here. Each row is mapped by column name, and columns the query does not return become null
   * fields instead of failing, except created_at and updated_at: the entity and table require them,
   * so a projection without them throws.
   */
  public override suspend fun rawQuery(query: SimpleSQLiteQuery):
      List<NonPointMemberCouponItemEntity> {
    return CoroutinesRoom.execute(__db, false,
        DBUtil.createCancellationSignal(), java.util.concurrent.Callable<List<NonPointMemberCouponItemEntity>>
        {
          // Runs whatever SQL the SimpleSQLiteQuery carries, with its own bound arguments, against
          // the same database as the other readers.
          val _cursor: Cursor = DBUtil.query(__db, query, false, null)
          try {
            // The list is sized to the row count, then filled in cursor order. An empty result
            // returns an empty list.
            val _result: MutableList<NonPointMemberCouponItemEntity> =
                ArrayList<NonPointMemberCouponItemEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              // Each row goes through the name-based mapper, which looks up column indices again
              // for every row so that queries with arbitrary projections still map.
              val _item: NonPointMemberCouponItemEntity =
                  __entityCursorConverterNonPointMemberCouponItemEntity(_cursor)
              _result.add(_item)
            }
            return@Callable _result
          } finally {
            _cursor.close()
          }
        })
  }

  /**
   * Selects rows with disp_type 2 that carry both a barcode and a barcode_no. Unlike
   * getDisplayable, it does not test coupon_used_flag, so coupons marked as used are included
   * here.
   */
  public override suspend fun getBarcodeCoupons(): List<NonPointMemberCouponItemEntity> {
    val _sql: String =
        "\n        SELECT *\n        FROM non_point_member_coupons\n        WHERE disp_type = 2\n        AND barcode IS NOT NULL\n        AND barcode_no IS NOT NULL\n        "
    // The filter values are literals in the SQL, so the query needs no argument slots.
    val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.execute(__db, false,
        DBUtil.createCancellationSignal(), java.util.concurrent.Callable<List<NonPointMemberCouponItemEntity>>
        {
          val _cursor: Cursor = DBUtil.query(__db, query, false, null)
          try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfCampaignId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "campaign_id")
            val _cursorIndexOfTagText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_text")
            val _cursorIndexOfDispType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "disp_type")
            val _cursorIndexOfCouponName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_name")
            val _cursorIndexOfThumbnailImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "thumbnail_image")
            val _cursorIndexOfBarcode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode")
            val _cursorIndexOfBarcodeNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "barcode_no")
            val _cursorIndexOfDisplayStartAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "display_start_at")
            val _cursorIndexOfDisplayEndAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "display_end_at")
            val _cursorIndexOfCouponExplain: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_explain")
            val _cursorIndexOfNotandum: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "notandum")
            val _cursorIndexOfDivideType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "divide_type")
            val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "created_at")
            val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "updated_at")
            val _cursorIndexOfCouponUsedFlag: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_used_flag")
            val _cursorIndexOfCouponGetFlag: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_get_flag")
            val _cursorIndexOfCouponStockFlag: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "coupon_stock_flag")
            val _cursorIndexOfDiscountType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "discount_type")
            val _cursorIndexOfDiscountValue: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "discount_value")
            val _result: MutableList<NonPointMemberCouponItemEntity> =
                ArrayList<NonPointMemberCouponItemEntity>(_cursor.getCount())
            // Rows are mapped the same way as in getAll. The NOT NULL filter guarantees that
            // barcode and barcode_no are non-null in every entity this method returns.
            while (_cursor.moveToNext()) {
              val _tmpId: Int?
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId)
              }
              val _tmpCampaignId: String?
              if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                _tmpCampaignId = null
              } else {
                _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
              }
              val _tmpTagText: String?
              if (_cursor.isNull(_cursorIndexOfTagText)) {
                _tmpTagText = null
              } else {
                _tmpTagText = _cursor.getString(_cursorIndexOfTagText)
              }
              val _tmpDispType: String?
              if (_cursor.isNull(_cursorIndexOfDispType)) {
                _tmpDispType = null
              } else {
                _tmpDispType = _cursor.getString(_cursorIndexOfDispType)
              }
              val _tmpCouponName: String?
              if (_cursor.isNull(_cursorIndexOfCouponName)) {
                _tmpCouponName = null
              } else {
                _tmpCouponName = _cursor.getString(_cursorIndexOfCouponName)
              }
              val _tmpThumbnailImage: String?
              if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                _tmpThumbnailImage = null
              } else {
                _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage)
              }
              val _tmpBarcode: String?
              if (_cursor.isNull(_cursorIndexOfBarcode)) {
                _tmpBarcode = null
              } else {
                _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode)
              }
              val _tmpBarcodeNo: String?
              if (_cursor.isNull(_cursorIndexOfBarcodeNo)) {
                _tmpBarcodeNo = null
              } else {
                _tmpBarcodeNo = _cursor.getString(_cursorIndexOfBarcodeNo)
              }
              val _tmpDisplayStartAt: String?
              if (_cursor.isNull(_cursorIndexOfDisplayStartAt)) {
                _tmpDisplayStartAt = null
              } else {
                _tmpDisplayStartAt = _cursor.getString(_cursorIndexOfDisplayStartAt)
              }
              val _tmpDisplayEndAt: String?
              if (_cursor.isNull(_cursorIndexOfDisplayEndAt)) {
                _tmpDisplayEndAt = null
              } else {
                _tmpDisplayEndAt = _cursor.getString(_cursorIndexOfDisplayEndAt)
              }
              val _tmpCouponExplain: String?
              if (_cursor.isNull(_cursorIndexOfCouponExplain)) {
                _tmpCouponExplain = null
              } else {
                _tmpCouponExplain = _cursor.getString(_cursorIndexOfCouponExplain)
              }
              val _tmpNotandum: String?
              if (_cursor.isNull(_cursorIndexOfNotandum)) {
                _tmpNotandum = null
              } else {
                _tmpNotandum = _cursor.getString(_cursorIndexOfNotandum)
              }
              val _tmpDivideType: String?
              if (_cursor.isNull(_cursorIndexOfDivideType)) {
                _tmpDivideType = null
              } else {
                _tmpDivideType = _cursor.getString(_cursorIndexOfDivideType)
              }
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
              }
              val _tmpCreatedAt: OffsetDateTime? = __converter.parseDateTime(_tmp)
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
              }
              val _tmpUpdatedAt: OffsetDateTime? = __converter.parseDateTime(_tmp_1)
              val _tmpCouponUsedFlag: String?
              if (_cursor.isNull(_cursorIndexOfCouponUsedFlag)) {
                _tmpCouponUsedFlag = null
              } else {
                _tmpCouponUsedFlag = _cursor.getString(_cursorIndexOfCouponUsedFlag)
              }
              val _tmpCouponGetFlag: String?
              if (_cursor.isNull(_cursorIndexOfCouponGetFlag)) {
                _tmpCouponGetFlag = null
              } else {
                _tmpCouponGetFlag = _cursor.getString(_cursorIndexOfCouponGetFlag)
              }
              val _tmpCouponStockFlag: String?
              if (_cursor.isNull(_cursorIndexOfCouponStockFlag)) {
                _tmpCouponStockFlag = null
              } else {
                _tmpCouponStockFlag = _cursor.getString(_cursorIndexOfCouponStockFlag)
              }
              val _tmpDiscountType: String?
              if (_cursor.isNull(_cursorIndexOfDiscountType)) {
                _tmpDiscountType = null
              } else {
                _tmpDiscountType = _cursor.getString(_cursorIndexOfDiscountType)
              }
              val _tmpDiscountValue: String?
              if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
                _tmpDiscountValue = null
              } else {
                _tmpDiscountValue = _cursor.getString(_cursorIndexOfDiscountValue)
              }
              // A null created_at or updated_at still throws here through the !!, failing the
              // whole list.
              _result.add(NonPointMemberCouponItemEntity(_tmpId, _tmpCampaignId, _tmpTagText,
                  _tmpDispType, _tmpCouponName, _tmpThumbnailImage, _tmpBarcode, _tmpBarcodeNo,
                  _tmpDisplayStartAt, _tmpDisplayEndAt, _tmpCouponExplain, _tmpNotandum,
                  _tmpDivideType, _tmpCreatedAt!!, _tmpUpdatedAt!!, _tmpCouponUsedFlag,
                  _tmpCouponGetFlag, _tmpCouponStockFlag, _tmpDiscountType, _tmpDiscountValue))
            }
            return@Callable _result
          } finally {
            _cursor.close()
            query.release()
          }
        })
  }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val database = __db
    /**
     * Exposes the same update adapter that update() uses. Code that calls handle on it directly
     * bypasses update's transaction bracket unless it opens one itself.
     */
    @JvmField val updateAdapter = __updateAdapterOfNonPointMemberCouponItemEntity
    /**
     * Lets code outside the class map a cursor row with the private mapper. It follows the same
     * rules as rawQuery: absent columns become nulls, while a missing or NULL created_at or
     * updated_at throws.
     */
    companion object { @JvmStatic fun entityFromCursor(dao: NonPointMemberCouponDaoImpl, cursor: Cursor) = dao.__entityCursorConverterNonPointMemberCouponItemEntity(cursor) }
}
