/*
 * Room data access for mileage_campaigns_statuses. The public @JvmField members are shared state:
 * the database, one converter, and the adapters and delete statement built from this object during
 * construction. Writes run on Room's transaction path inside an explicit transaction. replaceAll
 * wraps the interface's default body in withTransaction, and the two finders run pooled queries
 * bound to a campaign id.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

/**
 * Implementation of [MileageCampaignStatusDao]. The insert and update adapters and the delete
 * statement read this object's fields.
 */
class MileageCampaignStatusDaoImpl(database: LaxDatabase) : MileageCampaignStatusDao {
  @JvmField
  val database: RoomDatabase = database

  @JvmField
  val __offsetDateTimeConverter: OffsetDateTimeConverter = OffsetDateTimeConverter()

  /**
   * Built during construction with this. Kotlin initializes properties in declaration order, so
   * database and the converter are already set at this point, while updateAdapter and
   * deleteAllStatement are not yet assigned.
   */
  @JvmField
  val insertAdapter: EntityInsertionAdapter<MileageCampaignStatusEntity> =
      MileageCampaignStatusInsertAdapter(this, database)

  @JvmField
  val updateAdapter: EntityDeletionOrUpdateAdapter<MileageCampaignStatusEntity> =
      MileageCampaignStatusUpdateAdapter(this, database)

  @JvmField
  val deleteAllStatement: SharedSQLiteStatement = MileageCampaignStatusDeleteStatement(database)

  public override suspend fun update(status: MileageCampaignStatusEntity): Unit =
      CoroutinesRoom.execute(database, true, Callable<Unit> {
    // handle runs the update adapter's statement for status. A throw skips
    // setTransactionSuccessful, and the transaction rolls back.
    database.beginTransaction()
    try {
      updateAdapter.handle(status)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  })

  /**
   * The whole list is inserted in one transaction, so a failure on any element leaves none of them
   * stored.
   */
  public override suspend fun insertAll(list: List<MileageCampaignStatusEntity>): Unit =
      CoroutinesRoom.execute(database, true, Callable<Unit> {
    database.beginTransaction()
    try {
      insertAdapter.insert(list)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  })

  /**
   * Delegates to MileageCampaignStatusDeleteCallable, which gets this DAO to reach its statement
   * and database.
   */
  public override suspend fun deleteAll(): Unit =
      CoroutinesRoom.execute(database, true, MileageCampaignStatusDeleteCallable(this))

  public override suspend fun replaceAll(list: List<MileageCampaignStatusEntity>): Unit =
      database.withTransaction {
    // super.replaceAll is the interface's own body. Running it inside withTransaction makes every
    // DAO call it makes commit together or roll back together.
    super.replaceAll(list)
  }

  public override suspend fun findByCampaignId(campaignId: String): MileageCampaignStatusEntity? {
    val _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM mileage_campaigns_statuses WHERE campaign_id = ?", 1)
    _statement.bindString(1, campaignId)
    val _cancellationSignal = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        Callable<MileageCampaignStatusEntity?> {
      val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
      try {
        // Only the first matching row is read. An empty result gives null before any column index
        // is looked up.
        if (_cursor.moveToFirst()) {
          val idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val campaignIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id")
          val entryStatusIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_status")
          val getStampIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "get_stamp")
          val createdAtIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
          val updatedAtIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
          // The two timestamps go through !!, so a NULL or unparsed value throws
          // NullPointerException instead of yielding an entity.
          MileageCampaignStatusEntity(
              if (_cursor.isNull(idIndex)) null else _cursor.getInt(idIndex),
              _cursor.getString(campaignIdIndex),
              if (_cursor.isNull(entryStatusIndex)) null else _cursor.getString(entryStatusIndex),
              if (_cursor.isNull(getStampIndex)) null else _cursor.getLong(getStampIndex),
              __offsetDateTimeConverter.parseDateTime(
                  if (_cursor.isNull(createdAtIndex)) null else _cursor.getString(createdAtIndex))!!,
              __offsetDateTimeConverter.parseDateTime(
                  if (_cursor.isNull(updatedAtIndex)) null else _cursor.getString(updatedAtIndex))!!,
          )
        } else {
          null
        }
      } finally {
        _cursor.close()
        // Released in finally after the cursor closes, whether a row was found or not.
        _statement.release()
      }
    })
  }

  public override suspend fun findIdByCampaignId(campaignId: String): Int? {
    val _statement = RoomSQLiteQuery.acquire(
        "SELECT id FROM mileage_campaigns_statuses WHERE campaign_id = ?", 1)
    _statement.bindString(1, campaignId)
    val _cancellationSignal = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<Int?> {
      val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
      try {
        // Column 0 is id because the query selects only that column. A NULL id or no match gives
        // null.
        if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getInt(0) else null
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }
}
