/*
 * Implements BasketItemDao on Room's runtime classes. The init block builds an insert adapter, an
 * update adapter and a shared DELETE statement, and each suspend method hands its work to
 * CoroutinesRoom.execute. Every column except id is written to SQLite as text produced by
 * EncryptedValueConverters or OffsetDateTimeConverter, and rows read back are rebuilt through the
 * reverse converters. Plain writes run inside explicit beginTransaction/endTransaction pairs.
 * setCount and incrementCount run the interface's default bodies inside withTransaction, so their
 * lookup and update share one transaction.
 */
package jp.co.lorrovia.data.scenes.selfpay.storage.room

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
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
 * The LaxDatabase is stored as a RoomDatabase in __db and passed to each adapter, so every
 * statement built here runs against that one database.
 */
class BasketItemDaoImpl(laxDatabase: LaxDatabase) : BasketItemDao {
    /**
     * Used in both directions: the encrypted*ToString methods when binding parameters, and the
     * stringToEncrypted* methods when reading columns back.
     */
    @JvmField val itemValueConverter = EncryptedValueConverters
    /**
     * A single instance turns createdAt and updatedAt into text for writes and parses that text
     * for reads.
     */
    @JvmField val dateTimeConverter = OffsetDateTimeConverter()
    /**
     * Every query, transaction and adapter in this class runs against this database.
     */
    @JvmField val __db: RoomDatabase = laxDatabase
    /**
     * Assigned in init and used by both insert and insertAll.
     */
    private val __insertionAdapterOfBasketItemEntity: EntityInsertionAdapter<BasketItemEntity>
    /**
     * Used by update and, through it, by setCount and incrementCount.
     */
    @JvmField val __updateAdapterOfBasketItemEntity: EntityDeletionOrUpdateAdapter<BasketItemEntity>
    /**
     * Holds the compiled DELETE statement so that repeated deleteAll calls can reuse it through
     * acquire and release.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    init {
        // INSERT OR ABORT lets a constraint violation, such as a duplicate id, abort the statement
        // and throw to the caller. nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a
        // new rowid. For example, an entity built with id 0 is stored under the next free id, the
        // same as one built with id null.
        __insertionAdapterOfBasketItemEntity = object : EntityInsertionAdapter<BasketItemEntity>(laxDatabase) {
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `basket_items` (`id`,`jan_code`,`product_name`,`price`,`price_without_tax`,`scan_date`,`count`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

            // Bind positions 1 to 9 must follow the column order in createQuery; changing one
            // without the other writes values into the wrong columns.
            protected override fun bind(statement: SupportSQLiteStatement, entity: BasketItemEntity) {
                // A null id is bound as NULL, which lets SQLite generate the key.
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, entity.id)
                }
                // janCode is non-null in the entity, but the converter's result is nullable; a
                // null result is bound as SQL NULL.
                itemValueConverter.encryptedStringToString(entity.janCode).let {
                    if (it == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindString(2, it)
                    }
                }
                itemValueConverter.encryptedStringToString(entity.productName).let {
                    if (it == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindString(3, it)
                    }
                }
                // Prices are bound as converted strings, not as numbers, so the price columns hold
                // text.
                itemValueConverter.encryptedLongToString(entity.price).let {
                    if (it == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindString(4, it)
                    }
                }
                itemValueConverter.encryptedLongToString(entity.priceWithoutTax).let {
                    if (it == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindString(5, it)
                    }
                }
                itemValueConverter.encryptedStringToString(entity.scanDate).let {
                    if (it == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindString(6, it)
                    }
                }
                // The count is stored as converted text too, which is why incrementCount must
                // decrypt it before adding to it.
                itemValueConverter.encryptedIntToString(entity.count).let {
                    if (it == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindString(7, it)
                    }
                }
                // Timestamps are stored as the text that dateTimeConverter produces, and
                // parseDateTime must be able to read that text back.
                dateTimeConverter.toDateTimeString(entity.createdAt).let {
                    if (it == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindString(8, it)
                    }
                }
                dateTimeConverter.toDateTimeString(entity.updatedAt).let {
                    if (it == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindString(9, it)
                    }
                }
            }
        }
        // Rewrites all nine columns of the row whose id matches, so fields not changed in memory
        // are written back with their current values. An entity with a null id binds NULL in the
        // WHERE clause, and `id = NULL` matches no row, so nothing is updated.
        __updateAdapterOfBasketItemEntity = object : EntityDeletionOrUpdateAdapter<BasketItemEntity>(laxDatabase) {
            protected override fun createQuery(): String = "UPDATE OR ABORT `basket_items` SET `id` = ?,`jan_code` = ?,`product_name` = ?,`price` = ?,`price_without_tax` = ?,`scan_date` = ?,`count` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

            protected override fun bind(statement: SupportSQLiteStatement, entity: BasketItemEntity) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, entity.id)
                }
                itemValueConverter.encryptedStringToString(entity.janCode).let {
                    if (it == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindString(2, it)
                    }
                }
                itemValueConverter.encryptedStringToString(entity.productName).let {
                    if (it == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindString(3, it)
                    }
                }
                itemValueConverter.encryptedLongToString(entity.price).let {
                    if (it == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindString(4, it)
                    }
                }
                itemValueConverter.encryptedLongToString(entity.priceWithoutTax).let {
                    if (it == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindString(5, it)
                    }
                }
                itemValueConverter.encryptedStringToString(entity.scanDate).let {
                    if (it == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindString(6, it)
                    }
                }
                itemValueConverter.encryptedIntToString(entity.count).let {
                    if (it == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindString(7, it)
                    }
                }
                dateTimeConverter.toDateTimeString(entity.createdAt).let {
                    if (it == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindString(8, it)
                    }
                }
                dateTimeConverter.toDateTimeString(entity.updatedAt).let {
                    if (it == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindString(9, it)
                    }
                }
                // Position 10 is the WHERE id; it repeats the value bound at position 1.
                if (entity.id == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, entity.id)
                }
            }
        }
        // A single compiled DELETE with no parameters. acquire and release in deleteAll share it
        // between calls.
        __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(laxDatabase) {
            override fun createQuery(): String {
                val _query: String = "DELETE FROM basket_items"
                return _query
            }
        }
    }

    /**
     * Returns every row, rebuilt into entities; an empty table gives an empty list.
     */
    override suspend fun getAll(): List<BasketItemEntity> {
        // The query takes no arguments, hence a parameter count of 0.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM basket_items", 0)
        // Lets a cancelled coroutine abort the running query.
        val _cancellationSignal = DBUtil.createCancellationSignal()
        // false means Room does not open a transaction around this read.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<BasketItemEntity>> {
            val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
            try {
                // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow
                // fails if a column is missing from the result.
                val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfJanCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "jan_code")
                val _cursorIndexOfProductName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name")
                val _cursorIndexOfPrice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "price")
                val _cursorIndexOfPriceWithoutTax: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "price_without_tax")
                val _cursorIndexOfScanDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_date")
                val _cursorIndexOfCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "count")
                val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
                val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
                // The list is sized to the cursor's row count, so it does not have to grow while
                // rows are added.
                val _result = ArrayList<BasketItemEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    // Each column is checked for SQL NULL first, so the converter receives null
                    // rather than a default value.
                    val _tmpId: Long? =
                        if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getLong(_cursorIndexOfId)
                    val _tmp: String? =
                        if (_cursor.isNull(_cursorIndexOfJanCode)) null else _cursor.getString(_cursorIndexOfJanCode)
                    // Turns the stored text back into an EncryptedString, the reverse of the bind
                    // in the adapters.
                    val _tmpJanCode: EncryptedString? = itemValueConverter.stringToEncryptedString(_tmp)
                    val _tmpProductName: EncryptedString? = itemValueConverter.stringToEncryptedString(
                        if (_cursor.isNull(_cursorIndexOfProductName)) null else _cursor.getString(_cursorIndexOfProductName))
                    val _tmpPrice: EncryptedLong? = itemValueConverter.stringToEncryptedLong(
                        if (_cursor.isNull(_cursorIndexOfPrice)) null else _cursor.getString(_cursorIndexOfPrice))
                    val _tmpPriceWithoutTax: EncryptedLong? = itemValueConverter.stringToEncryptedLong(
                        if (_cursor.isNull(_cursorIndexOfPriceWithoutTax)) null else _cursor.getString(_cursorIndexOfPriceWithoutTax))
                    val _tmpScanDate: EncryptedString? = itemValueConverter.stringToEncryptedString(
                        if (_cursor.isNull(_cursorIndexOfScanDate)) null else _cursor.getString(_cursorIndexOfScanDate))
                    val _tmpCount: EncryptedInt? = itemValueConverter.stringToEncryptedInt(
                        if (_cursor.isNull(_cursorIndexOfCount)) null else _cursor.getString(_cursorIndexOfCount))
                    val _tmp_1: String? =
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) null else _cursor.getString(_cursorIndexOfCreatedAt)
                    val _tmpCreatedAt: OffsetDateTime? = dateTimeConverter.parseDateTime(_tmp_1)
                    val _tmpUpdatedAt: OffsetDateTime? = dateTimeConverter.parseDateTime(
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) null else _cursor.getString(_cursorIndexOfUpdatedAt))
                    // If the converter yields null for jan_code, count, created_at or updated_at,
                    // the `!!` throws NullPointerException and the whole call fails, not just that
                    // row.
                    _result.add(
                        BasketItemEntity(_tmpId, _tmpJanCode!!, _tmpProductName, _tmpPrice, _tmpPriceWithoutTax,
                            _tmpScanDate, _tmpCount!!, _tmpCreatedAt!!, _tmpUpdatedAt!!))
                }
                _result
            } finally {
                // The finally block runs even when a row throws. It closes the cursor and returns
                // the query to Room's pool, so _statement must not be used after this.
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Returns the number of rows deleted; 0 when the table is already empty.
     */
    override suspend fun deleteAll(): Int {
        // true asks Room to run this in a transaction context.
        return CoroutinesRoom.execute(__db, true, Callable<Int> {
            // Takes the shared statement; it is handed back in the finally block after the
            // transaction ends.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
            __db.beginTransaction()
            try {
                val _result: Int = _stmt.executeUpdateDelete()
                // Reached only if the delete did not throw. endTransaction then commits; otherwise
                // it rolls the delete back.
                __db.setTransactionSuccessful()
                _result
            } finally {
                __db.endTransaction()
                __preparedStmtOfDeleteAll.release(_stmt)
            }
        })
    }

    /**
     * Inserts the whole list in one transaction: if any row fails, none of them is kept. An empty
     * list inserts nothing and commits.
     */
    override suspend fun insertAll(users: List<BasketItemEntity>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfBasketItemEntity.insert(users)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Runs the interface's default body inside withTransaction, so findByJanCode and update, each
     * with its own execute call, commit or roll back together.
     */
    override suspend fun setCount(janCode: EncryptedString, count: Int) {
        __db.withTransaction { super.setCount(janCode, count) }
    }

    /**
     * Same pattern as setCount: the read, the +1 and the write happen in one transaction, so two
     * calls in a row add 2.
     */
    override suspend fun incrementCount(janCode: EncryptedString) {
        __db.withTransaction { super.incrementCount(janCode) }
    }

    /**
     * handle binds the entity and runs the UPDATE. If no row has that id, nothing changes and no
     * error is raised.
     */
    override suspend fun update(item: BasketItemEntity) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                // This is the only update path; setCount and incrementCount also end here.
                __updateAdapterOfBasketItemEntity.handle(item)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Inserts a single row in its own transaction; a failed insert rolls back and throws to the
     * caller.
     */
    override suspend fun insert(item: BasketItemEntity) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfBasketItemEntity.insert(item)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Looks up the row by the stored text form of the JAN code. A match requires the converter to
     * produce the same text that was stored when the row was inserted.
     */
    override suspend fun findByJanCode(janCode: EncryptedString): BasketItemEntity? {
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT * FROM basket_items WHERE jan_code = ?", 1)
        val _tmp: String? = itemValueConverter.encryptedStringToString(janCode)
        // A null conversion binds NULL, and `jan_code = NULL` matches nothing, so the result is
        // null.
        if (_tmp == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, _tmp)
        }
        val _cancellationSignal = DBUtil.createCancellationSignal()
        // The bound statement is handed to the callable, which is responsible for releasing it.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, BasketItemQueryCallable(this, _statement))
    }

    /**
     * Reads at most one entity from the query it is given, using the DAO's database and
     * converters.
     */
    private class BasketItemQueryCallable(
        private val functionAsMember: BasketItemDaoImpl,
        private val sql: RoomSQLiteQuery,
    ) : Callable<BasketItemEntity?> {
        override fun call(): BasketItemEntity? {
            // Runs the bound query directly on the DAO's database, without a transaction of its
            // own.
            val _cursor: Cursor = DBUtil.query(functionAsMember.__db, sql, false, null)
            try {
                // The same name-based column lookup as getAll; a missing column throws before any
                // row is read.
                val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfJanCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "jan_code")
                val _cursorIndexOfProductName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name")
                val _cursorIndexOfPrice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "price")
                val _cursorIndexOfPriceWithoutTax: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "price_without_tax")
                val _cursorIndexOfScanDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_date")
                val _cursorIndexOfCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "count")
                val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
                val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
                val _result: BasketItemEntity?
                if (_cursor.moveToFirst()) {
                    val _tmpId: Long?
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                    }
                    val _tmpJanCode: EncryptedString?
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfJanCode)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfJanCode)
                    }
                    // Each column goes through the same null check and converter as in getAll.
                    _tmpJanCode = functionAsMember.itemValueConverter.stringToEncryptedString(_tmp)
                    val _tmpProductName: EncryptedString?
                    val _tmp_1: String?
                    if (_cursor.isNull(_cursorIndexOfProductName)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfProductName)
                    }
                    _tmpProductName = functionAsMember.itemValueConverter.stringToEncryptedString(_tmp_1)
                    val _tmpPrice: EncryptedLong?
                    val _tmp_2: String?
                    if (_cursor.isNull(_cursorIndexOfPrice)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfPrice)
                    }
                    _tmpPrice = functionAsMember.itemValueConverter.stringToEncryptedLong(_tmp_2)
                    val _tmpPriceWithoutTax: EncryptedLong?
                    val _tmp_3: String?
                    if (_cursor.isNull(_cursorIndexOfPriceWithoutTax)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfPriceWithoutTax)
                    }
                    _tmpPriceWithoutTax = functionAsMember.itemValueConverter.stringToEncryptedLong(_tmp_3)
                    val _tmpScanDate: EncryptedString?
                    val _tmp_4: String?
                    if (_cursor.isNull(_cursorIndexOfScanDate)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfScanDate)
                    }
                    _tmpScanDate = functionAsMember.itemValueConverter.stringToEncryptedString(_tmp_4)
                    val _tmpCount: EncryptedInt?
                    val _tmp_5: String?
                    if (_cursor.isNull(_cursorIndexOfCount)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfCount)
                    }
                    _tmpCount = functionAsMember.itemValueConverter.stringToEncryptedInt(_tmp_5)
                    val _tmpCreatedAt: OffsetDateTime?
                    val _tmp_6: String?
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt)
                    }
                    _tmpCreatedAt = functionAsMember.dateTimeConverter.parseDateTime(_tmp_6)
                    val _tmpUpdatedAt: OffsetDateTime?
                    val _tmp_7: String?
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedAt)
                    }
                    _tmpUpdatedAt = functionAsMember.dateTimeConverter.parseDateTime(_tmp_7)
                    // The same `!!` rule as in getAll: a null jan_code, count, created_at or
                    // updated_at throws instead of returning null.
                    _result =
                        BasketItemEntity(_tmpId, _tmpJanCode!!, _tmpProductName, _tmpPrice, _tmpPriceWithoutTax, _tmpScanDate,
                            _tmpCount!!, _tmpCreatedAt!!, _tmpUpdatedAt!!)
                } else {
                    _result = null
                }
                return _result
            } finally {
                // Only the cursor is closed here; the query object stays alive until finalize.
                _cursor.close()
            }
        }

        /**
         * The query returns to Room's pool only when the garbage collector finalizes this
         * callable, not when call() returns.
         */
        protected fun finalize() {
            sql.release()
        }
    }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val __preparedStmtOfSetCount = __preparedStmtOfDeleteAll
    /**
     * The same object as __db, exposed under a second name.
     */
    @JvmField val database = __db
}
