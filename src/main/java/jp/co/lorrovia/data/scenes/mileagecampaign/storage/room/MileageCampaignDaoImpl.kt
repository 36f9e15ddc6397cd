/*
 * Implements the campaign DAO directly on Room's runtime classes. An insertion adapter binds each
 * entity's seventeen fields to a prepared INSERT, and a shared DELETE statement clears the table.
 * insertAll and deleteAll each run through CoroutinesRoom.execute inside their own begin/end
 * transaction. replaceAll opens an outer transaction and delegates to the interface body, so those
 * inner transactions join it and succeed or fail as one.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

/**
 * Implementation of [MileageCampaignDao].
 */
class MileageCampaignDaoImpl(__db: LaxDatabase) : MileageCampaignDao {
  /**
   * Every statement and transaction in this class runs on this database.
   */
  @JvmField val __db: RoomDatabase

  /**
   * Compiles the INSERT once and reuses it for each entity in a batch.
   */
  private val __insertionAdapterOfMileageCampaignContentEntity:
      EntityInsertionAdapter<MileageCampaignContentEntity>

  /**
   * Turns createdAt and updatedAt into the strings bound to placeholders 16 and 17.
   */
  private val __converters: OffsetDateTimeConverter = OffsetDateTimeConverter()

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfMileageCampaignContentEntity =
        object : EntityInsertionAdapter<MileageCampaignContentEntity>(__db) {
      // nullif(?, 0) stores NULL for an id of 0 as well as for null, so SQLite generates the key.
      // OR ABORT makes a duplicate campaign_id fail the unique index and throw.
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `mileage_campaigns` (`id`,`campaign_id`,`campaign_type`,`campaign_name`,`thumbnail_url`,`entry_start_date`,`entry_end_date`,`display_priority`,`giftget_start_date`,`giftget_end_date`,`campaign_image_url`,`campaign_explain`,`detail_notice`,`detail_page_url`,`my_page_url`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers 1 to 17 follow the column order of the INSERT above, so changing one
      // side alone puts values in the wrong columns.
      public override fun bind(statement: SupportSQLiteStatement,
          entity: MileageCampaignContentEntity) {
        // For example, id 42 is stored as 42, while a null id becomes NULL and receives a
        // generated key.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id.toLong())
        }
        statement.bindString(2, entity.campaignId)
        if (entity.campaignType == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.campaignType.toLong())
        }
        if (entity.campaignName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.campaignName)
        }
        if (entity.thumbnailUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.thumbnailUrl)
        }
        if (entity.entryStartDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.entryStartDate)
        }
        if (entity.entryEndDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.entryEndDate)
        }
        if (entity.displayPriority == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, entity.displayPriority)
        }
        if (entity.giftgetStartDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.giftgetStartDate)
        }
        if (entity.giftgetEndDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.giftgetEndDate)
        }
        if (entity.campaignImageUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.campaignImageUrl)
        }
        if (entity.campaignExplain == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.campaignExplain)
        }
        if (entity.detailNotice == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.detailNotice)
        }
        if (entity.detailPageUrl == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.detailPageUrl)
        }
        if (entity.myPageUrl == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.myPageUrl)
        }
        // A null converter result binds NULL; otherwise the returned string is stored.
        val _tmp: String? = __converters.fromOffsetDateTime(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp)
        }
        val _tmp_1: String? = __converters.fromOffsetDateTime(entity.updatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmp_1)
        }
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM mileage_campaigns"
    }
  }

  /**
   * Passing true runs the callable on Room's transaction path, and the explicit begin/end then
   * commits every row or none.
   */
  public override suspend fun insertAll(campaigns: List<MileageCampaignContentEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The first failing row throws before setTransactionSuccessful, so endTransaction rolls
        // back the whole batch. An empty list inserts nothing and commits.
        __insertionAdapterOfMileageCampaignContentEntity.insert(campaigns)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Because the inner delete and insert nest in this transaction, an insert failure also undoes
   * the delete and leaves the old rows.
   */
  public override suspend fun replaceAll(campaigns: List<MileageCampaignContentEntity>): Unit =
      __db.withTransaction {
    // Calls the interface's default body rather than this override, which would recurse into
    // itself.
    super@MileageCampaignDaoImpl.replaceAll(campaigns)
  }

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // Acquired outside the transaction and released in the outer finally, so the statement
      // returns even when the delete throws.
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

    // The names the Java callables and adapters of this DAO read.
    @JvmField val __preparedStmtOfDelete = __preparedStmtOfDeleteAll
    @JvmField val __offsetDateTimeConverter = __converters
}
