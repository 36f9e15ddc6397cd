/*
 * Reads and writes campaign rows of the midetia_campaigns table through Room, implementing
 * MideTiaDao. Each write runs through CoroutinesRoom.execute inside beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception thrown part-way rolls the whole
 * call back. The insert adapter, the delete statement and the update statement are built once in
 * init and kept for the life of the DAO. The two SharedSQLiteStatement objects must be released
 * after every acquire so later calls can reuse them. One OffsetDateTimeConverter turns timestamps
 * into text on insert and parses them back on read, and replaceAll and updateAll run MideTiaDao's
 * own bodies inside one withTransaction block.
 */
package jp.co.lorrovia.data.scenes.midetia.storage.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.ArrayList
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class MideTiaCampaignDaoImpl(
  __db: LaxDatabase,
) : MideTiaDao {
  /**
   * The one database instance that every transaction, query and statement in this class goes
   * through. It is stored as the plain RoomDatabase type even though the constructor takes a
   * LaxDatabase.
   */
  val __db: RoomDatabase

  /**
   * Binds each entity to the 23-placeholder INSERT. insertAll reuses this one adapter for every
   * row of a batch.
   */
  val __insertAdapterOfMideTiaCampaignEntity:
      EntityInsertionAdapter<MideTiaCampaignEntity>

  /**
   * The insert binding and getAllCampaigns share this converter, so created_at and updated_at are
   * written and read with the same conversion.
   */
  val __converter: OffsetDateTimeConverter = OffsetDateTimeConverter()

  /**
   * Compiled once and handed out by acquire(). deleteAll hands it back with release() in a
   * finally, so a failed delete does not leave it checked out.
   */
  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Built from MideTiaUpdateCountStatement, whose SQL decides which columns the three values bound
   * in updateStampCountAndUrl end up in.
   */
  val __preparedStmtOfUpdateStampCountAndUrl: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfMideTiaCampaignEntity = object :
        EntityInsertionAdapter<MideTiaCampaignEntity>(__db) {
      // The column order here fixes the bind positions below: 1 is id, and 22 and 23 are
      // created_at and updated_at. OR ABORT makes a constraint violation throw and undo this
      // statement. The exception then leaves the caller's transaction unmarked, so the whole batch
      // rolls back.
      override fun createQuery(): String = "INSERT OR ABORT INTO `midetia_campaigns` (`id`,`kikaku_no`,`kikaku_name`,`campaign_start_time`,`campaign_end_time`,`exchange_end_time`,`gift_point`,`gift_name`,`sheet_image`,`stamp_image`,`detail_page_url`,`stamp_copyright`,`thumbnail_image`,`stamp_count`,`display_priority`,`apli_main_image`,`apli_ex_text_up`,`apli_ex_text_under`,`campaign_disp_end_time`,`smartphone_lottery_flg`,`mypage_url`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: MideTiaCampaignEntity) {
        // Every field follows the same pattern: a null value binds SQL NULL, and anything else is
        // bound at its column's position. Int fields are widened with toLong because bindLong
        // takes only Long.
        if (entity.entityId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.entityId!!.toLong())
        }
        if (entity.kikakuNo == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.kikakuNo)
        }
        if (entity.kikakuName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.kikakuName)
        }
        if (entity.campaignStartTimeRaw == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.campaignStartTimeRaw)
        }
        if (entity.campaignEndTimeRaw == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.campaignEndTimeRaw)
        }
        if (entity.exchangeEndTimeRaw == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.exchangeEndTimeRaw)
        }
        if (entity.giftPoint == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, entity.giftPoint.toLong())
        }
        if (entity.giftName == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.giftName)
        }
        if (entity.sheetImage == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.sheetImage)
        }
        if (entity.stampImage == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.stampImage)
        }
        if (entity.detailPageUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.detailPageUrl)
        }
        if (entity.stampCopyright == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.stampCopyright)
        }
        if (entity.thumbnailImage == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.thumbnailImage)
        }
        if (entity.stampCount == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, entity.stampCount.toLong())
        }
        if (entity.displayPriority == null) {
          statement.bindNull(15)
        } else {
          // displayPriority is bound without conversion, which matches getAllCampaigns reading
          // this column back with getLong.
          statement.bindLong(15, entity.displayPriority)
        }
        if (entity.apliMainImage == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.apliMainImage)
        }
        if (entity.apliExTextUp == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.apliExTextUp)
        }
        if (entity.apliExTextUnder == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.apliExTextUnder)
        }
        if (entity.campaignDisplayEndTimeRaw == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.campaignDisplayEndTimeRaw)
        }
        if (entity.smartphoneLotteryFlg == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, entity.smartphoneLotteryFlg.toLong())
        }
        if (entity.myPageUrl == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, entity.myPageUrl)
        }
        // The converter formats timestamps as text. If it returns null, the column is stored as
        // NULL, and getAllCampaigns' non-null requirement on both timestamps would then make the
        // read throw.
        val tmpCreatedAt: String? = __converter.toDateTimeString(entity.createdAt)
        if (tmpCreatedAt == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, tmpCreatedAt)
        }
        val tmpUpdatedAt: String? = __converter.toDateTimeString(entity.updatedAt)
        if (tmpUpdatedAt == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, tmpUpdatedAt)
        }
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        val _query: String = "DELETE FROM midetia_campaigns"
        return _query
      }
    }
    this.__preparedStmtOfUpdateStampCountAndUrl = MideTiaUpdateCountStatement(__db)
  }

  /**
   * The Callable passes the whole list to the adapter inside one transaction. Example: with three
   * entities where the second violates a constraint, the first insert is undone and the table ends
   * unchanged. An empty list commits an empty transaction.
   */
  override suspend fun insertAll(campaigns: List<MideTiaCampaignEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfMideTiaCampaignEntity.insert(campaigns)
        // This is reached only if every row was inserted. Without it, endTransaction rolls back
        // all rows of the batch.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    override fun call() {
      // The statement is acquired outside the transaction and released in the outer finally, so it
      // goes back to the pool even when beginTransaction or the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          // There is no WHERE clause, so every row is removed. The count of deleted rows is
          // discarded.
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
   * withTransaction opens one transaction around MideTiaDao's body for this method, so the DAO
   * calls it makes all commit or roll back together.
   */
  override suspend fun replaceAll(campaigns: ArrayList<MideTiaCampaignEntity>): Unit =
      __db.withTransaction {
    // The super call runs the interface's body instead of recursing into this override. The
    // CoroutinesRoom.execute calls inside it join the transaction already open.
    super@MideTiaCampaignDaoImpl.replaceAll(campaigns)
  }

  /**
   * The same wrapping as replaceAll, so all the steps of MideTiaDao's updateAll body share one
   * transaction.
   */
  override suspend fun updateAll(campaigns: ArrayList<MideTiaCampaignEntity>): Unit =
      __db.withTransaction {
    super@MideTiaCampaignDaoImpl.updateAll(campaigns)
  }

  /**
   * Every row whose kikaku_no equals kikakuNo is updated, not only the first.
   */
  public override suspend fun updateStampCountAndUrl(
    stampCount: Int?,
    detailPageUrl: String?,
    kikakuName: String,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    // Binds the three arguments to positions 1 to 3 of the shared statement, runs it once in a
    // transaction and discards the changed-row count. Example: stampCount 5, detailPageUrl null
    // and kikakuName "K" bind 5, NULL and "K".
    override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStampCountAndUrl.acquire()
      var _argIndex: Int = 1
      // A null stampCount is written as SQL NULL rather than being left out, so it clears whatever
      // value was stored before.
      if (stampCount == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, stampCount.toLong())
      }
      // Index 2 is mypage_url. A null value overwrites it with NULL in the same way.
      _argIndex = 2
      if (detailPageUrl == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, detailPageUrl)
      }
      _argIndex = 3
      if (kikakuName == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, kikakuName)
      }
      // The single statement runs in its own transaction. If executeUpdateDelete throws,
      // setTransactionSuccessful is skipped and the change is rolled back.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // release comes after endTransaction in the same finally, so the statement returns to the
        // pool whether the update succeeded or threw.
        __preparedStmtOfUpdateStampCountAndUrl.release(_stmt)
      }
    }
  })

  /**
   * Loads every row into a new list, rebuilding each entity column by column. There is no ORDER
   * BY, so the list follows whatever order SQLite returns, and an empty table gives an empty list.
   */
  override suspend fun getAllCampaigns(): List<MideTiaCampaignEntity> {
    val _sql: String = "SELECT * FROM midetia_campaigns"
    // The query has no bind arguments, hence the 0. This pooled query object is returned in the
    // finally below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // false means no transaction is opened for this read. The cancellation signal lets a cancelled
    // coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<MideTiaCampaignEntity>> {
      override fun call(): List<MideTiaCampaignEntity> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Each column index is looked up by name once, before the loop, so the column order that
          // SELECT * returns does not matter.
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfKikakuNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "kikaku_no")
          val _cursorIndexOfKikakuName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "kikaku_name")
          val _cursorIndexOfCampaignStartTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_start_time")
          val _cursorIndexOfCampaignEndTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_end_time")
          val _cursorIndexOfExchangeEndTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_end_time")
          val _cursorIndexOfGiftPoint: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_point")
          val _cursorIndexOfGiftName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_name")
          val _cursorIndexOfSheetImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sheet_image")
          val _cursorIndexOfStampImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_image")
          val _cursorIndexOfDetailPageUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_page_url")
          val _cursorIndexOfStampCopyright: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_copyright")
          val _cursorIndexOfThumbnailImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image")
          val _cursorIndexOfStampCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_count")
          val _cursorIndexOfDisplayPriority: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "display_priority")
          val _cursorIndexOfApliMainImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "apli_main_image")
          val _cursorIndexOfApliExTextUp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "apli_ex_text_up")
          val _cursorIndexOfApliExTextUnder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "apli_ex_text_under")
          val _cursorIndexOfCampaignDispEndTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_disp_end_time")
          val _cursorIndexOfSmartphoneLotteryFlg: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "smartphone_lottery_flg")
          val _cursorIndexOfMypageUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mypage_url")
          val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
          val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
          // The list is presized to the cursor's row count. Example: a cursor of 5 rows gives
          // capacity 5 and no regrowth while adding.
          val _result: MutableList<MideTiaCampaignEntity> = ArrayList<MideTiaCampaignEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MideTiaCampaignEntity
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpKikakuNo: String?
            if (_cursor.isNull(_cursorIndexOfKikakuNo)) {
              _tmpKikakuNo = null
            } else {
              _tmpKikakuNo = _cursor.getString(_cursorIndexOfKikakuNo)
            }
            val _tmpKikakuName: String?
            if (_cursor.isNull(_cursorIndexOfKikakuName)) {
              _tmpKikakuName = null
            } else {
              _tmpKikakuName = _cursor.getString(_cursorIndexOfKikakuName)
            }
            val _tmpCampaignStartTime: String?
            if (_cursor.isNull(_cursorIndexOfCampaignStartTime)) {
              _tmpCampaignStartTime = null
            } else {
              _tmpCampaignStartTime = _cursor.getString(_cursorIndexOfCampaignStartTime)
            }
            val _tmpCampaignEndTime: String?
            if (_cursor.isNull(_cursorIndexOfCampaignEndTime)) {
              _tmpCampaignEndTime = null
            } else {
              _tmpCampaignEndTime = _cursor.getString(_cursorIndexOfCampaignEndTime)
            }
            val _tmpExchangeEndTime: String?
            if (_cursor.isNull(_cursorIndexOfExchangeEndTime)) {
              _tmpExchangeEndTime = null
            } else {
              _tmpExchangeEndTime = _cursor.getString(_cursorIndexOfExchangeEndTime)
            }
            val _tmpGiftPoint: Int?
            if (_cursor.isNull(_cursorIndexOfGiftPoint)) {
              _tmpGiftPoint = null
            } else {
              _tmpGiftPoint = _cursor.getInt(_cursorIndexOfGiftPoint)
            }
            val _tmpGiftName: String?
            if (_cursor.isNull(_cursorIndexOfGiftName)) {
              _tmpGiftName = null
            } else {
              _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName)
            }
            val _tmpSheetImage: String?
            if (_cursor.isNull(_cursorIndexOfSheetImage)) {
              _tmpSheetImage = null
            } else {
              _tmpSheetImage = _cursor.getString(_cursorIndexOfSheetImage)
            }
            val _tmpStampImage: String?
            if (_cursor.isNull(_cursorIndexOfStampImage)) {
              _tmpStampImage = null
            } else {
              _tmpStampImage = _cursor.getString(_cursorIndexOfStampImage)
            }
            val _tmpDetailPageUrl: String?
            if (_cursor.isNull(_cursorIndexOfDetailPageUrl)) {
              _tmpDetailPageUrl = null
            } else {
              _tmpDetailPageUrl = _cursor.getString(_cursorIndexOfDetailPageUrl)
            }
            val _tmpStampCopyright: String?
            if (_cursor.isNull(_cursorIndexOfStampCopyright)) {
              _tmpStampCopyright = null
            } else {
              _tmpStampCopyright = _cursor.getString(_cursorIndexOfStampCopyright)
            }
            val _tmpThumbnailImage: String?
            if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
              _tmpThumbnailImage = null
            } else {
              _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage)
            }
            val _tmpStampCount: Int?
            if (_cursor.isNull(_cursorIndexOfStampCount)) {
              _tmpStampCount = null
            } else {
              _tmpStampCount = _cursor.getInt(_cursorIndexOfStampCount)
            }
            // display_priority is the only column read as Long, matching the Long it is bound from
            // on insert.
            val _tmpDisplayPriority: Long?
            if (_cursor.isNull(_cursorIndexOfDisplayPriority)) {
              _tmpDisplayPriority = null
            } else {
              _tmpDisplayPriority = _cursor.getLong(_cursorIndexOfDisplayPriority)
            }
            val _tmpApliMainImage: String?
            if (_cursor.isNull(_cursorIndexOfApliMainImage)) {
              _tmpApliMainImage = null
            } else {
              _tmpApliMainImage = _cursor.getString(_cursorIndexOfApliMainImage)
            }
            val _tmpApliExTextUp: String?
            if (_cursor.isNull(_cursorIndexOfApliExTextUp)) {
              _tmpApliExTextUp = null
            } else {
              _tmpApliExTextUp = _cursor.getString(_cursorIndexOfApliExTextUp)
            }
            val _tmpApliExTextUnder: String?
            if (_cursor.isNull(_cursorIndexOfApliExTextUnder)) {
              _tmpApliExTextUnder = null
            } else {
              _tmpApliExTextUnder = _cursor.getString(_cursorIndexOfApliExTextUnder)
            }
            val _tmpCampaignDispEndTime: String?
            if (_cursor.isNull(_cursorIndexOfCampaignDispEndTime)) {
              _tmpCampaignDispEndTime = null
            } else {
              _tmpCampaignDispEndTime = _cursor.getString(_cursorIndexOfCampaignDispEndTime)
            }
            val _tmpSmartphoneLotteryFlg: Int?
            if (_cursor.isNull(_cursorIndexOfSmartphoneLotteryFlg)) {
              _tmpSmartphoneLotteryFlg = null
            } else {
              _tmpSmartphoneLotteryFlg = _cursor.getInt(_cursorIndexOfSmartphoneLotteryFlg)
            }
            val _tmpMypageUrl: String?
            if (_cursor.isNull(_cursorIndexOfMypageUrl)) {
              _tmpMypageUrl = null
            } else {
              _tmpMypageUrl = _cursor.getString(_cursorIndexOfMypageUrl)
            }
            val _tmpCreatedAt: String?
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
            }
            val _tmpUpdatedAt: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
            }
            // Both timestamps are parsed back from their stored text by the same converter that
            // formatted them on insert.
            val _tmp: OffsetDateTime? = __converter.parseDateTime(_tmpCreatedAt)
            val _tmp_1: OffsetDateTime? = __converter.parseDateTime(_tmpUpdatedAt)
            // kikaku_no, created_at and updated_at must be non-null here. A row with a NULL
            // kikaku_no, or a timestamp the converter returns as null, throws NullPointerException
            // and fails the whole read, not just that row.
            _item = MideTiaCampaignEntity(_tmpId,_tmpKikakuNo!!,_tmpKikakuName,_tmpCampaignStartTime,_tmpCampaignEndTime,_tmpExchangeEndTime,_tmpGiftPoint,_tmpGiftName,_tmpSheetImage,_tmpStampImage,_tmpDetailPageUrl,_tmpStampCopyright,_tmpThumbnailImage,_tmpStampCount,_tmpDisplayPriority,_tmpApliMainImage,_tmpApliExTextUp,_tmpApliExTextUnder,_tmpCampaignDispEndTime,_tmpSmartphoneLotteryFlg,_tmpMypageUrl,_tmp!!,_tmp_1!!)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the query released on both the normal return and any
          // exception from the loop.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val deleteStatement = __preparedStmtOfDeleteAll
    /**
     * These property initializers run after the init block because they are declared below it, so
     * they see the assigned values. Moving them above init would make them capture values that are
     * not yet set.
     */
    @JvmField val converter = __converter
    @JvmField val database = __db
}
