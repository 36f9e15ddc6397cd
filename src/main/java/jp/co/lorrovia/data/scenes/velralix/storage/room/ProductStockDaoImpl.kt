/*
 * Implements ProductStockDao on a Room database by running each query through
 * CoroutinesRoom.execute: writes set the transaction flag, and reads carry a cancellation signal.
 * Each read acquires a pooled RoomSQLiteQuery and binds its arguments in placeholder order. It
 * then reads the cursor inside a Callable and, in a finally block, closes the cursor before
 * releasing the statement. The insertion adapter, date-time converter and shared delete statement
 * are created once per instance. They are used by helper objects that receive this DAO.
 * replaceAllInTransaction wraps the interface's default delete-then-insert body in
 * withTransaction.
 */
package jp.co.lorrovia.data.scenes.velralix.storage.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import jp.co.lorrovia.data.storage.room.StringUtil
import androidx.room.withTransaction
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

/**
 * Takes the LaxDatabase and keeps it as a plain RoomDatabase for every query and transaction
 * below.
 */
@Suppress("UNCHECKED_CAST")
internal class ProductStockDaoImpl(
    database: LaxDatabase
) : ProductStockDao {
    @JvmField val __db: RoomDatabase = database
    /**
     * Built with this DAO as well as the database, so the adapter can reach the DAO's fields.
     * insertAll passes it the whole array in one call.
     */
    val __insertionAdapterOfProductStockEntity: EntityInsertionAdapter<ProductStockEntity> =
        ProductStockInsertionAdapter(this, database)
    /**
     * Turns the created_at and updated_at text columns into OffsetDateTime values while rows are
     * read.
     */
    val __dateTimeConverter: OffsetDateTimeConverter = OffsetDateTimeConverter()
    /**
     * Kept for the life of the DAO, so repeated deleteAll calls reuse one statement object through
     * the callable below.
     */
    val __preparedStmtOfDeleteAll: SharedSQLiteStatement =
        DeleteAllProductStocksStatement(database)
    /**
     * The true flag marks the work as a transaction for CoroutinesRoom, and the explicit begin and
     * end inside the Callable commit all rows together. If any insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back the whole array.
     */
    override suspend fun insertAll(products: Array<ProductStockEntity>): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfProductStockEntity.insert(products)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })

    /**
     * Runs through a separate Callable built from this DAO with the transaction flag set. When
     * called from replaceAllInTransaction, it therefore joins the outer transaction.
     */
    override suspend fun deleteAll(): Unit =
        CoroutinesRoom.execute(__db, true, DeleteAllProductStocksCallable(this@ProductStockDaoImpl))

    override suspend fun findStockCount(productCode: String): ProductStockReservationLimitEntity? {
        val _sql: String =
            "SELECT product_max_count, reserved_count FROM product_stocks WHERE product_cd = ? ORDER BY id ASC LIMIT 1"
        // Acquired with one argument slot. It must be released exactly once, which the finally
        // block does after the cursor is closed.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (productCode == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, productCode)
        }
        // Lets coroutine cancellation interrupt the running query.
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ProductStockReservationLimitEntity?> {
            public override fun call(): ProductStockReservationLimitEntity? {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    // Reads by position, where 0 is product_max_count and 1 is reserved_count as
                    // in the SELECT list. LIMIT 1 leaves at most this one row.
                    if (_cursor.moveToFirst()) {
                        val _result: ProductStockReservationLimitEntity
                        val _tmpProductMaxCount: Int
                        _tmpProductMaxCount = _cursor.getInt(0)
                        val _tmpReservedCount: Int
                        _tmpReservedCount = _cursor.getInt(1)
                        _result = ProductStockReservationLimitEntity(_tmpProductMaxCount, _tmpReservedCount)
                        return _result
                    } else {
                        // A code with no row yields null rather than zero counts.
                        return null
                    }
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    override suspend fun replaceAllInTransaction(products: ArrayList<ProductStockEntity>) {
        // withTransaction spans both the delete and the insert, and the transactions opened by
        // deleteAll and insertAll join it. The table is then either fully replaced or left as it
        // was.
        __db.withTransaction {
            // Calls the interface's default body, which runs deleteAll and then insertAll on this
            // same instance.
            super@ProductStockDaoImpl.replaceAllInTransaction(products)
        }
    }

    override suspend fun findByProductCode(productCode: String): List<ProductStockEntity> {
        val _sql: String =
            "SELECT * FROM product_stocks WHERE product_cd = ? ORDER BY receive_date, hour"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (productCode == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, productCode)
        }
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ProductStockEntity>> {
            public override fun call(): List<ProductStockEntity> {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    // Column indices are looked up by name once before the loop, so the mapping
                    // does not depend on the column order that SELECT * returns.
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfProductCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "product_cd")
                    val _cursorIndexOfProductMaxCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "product_max_count")
                    val _cursorIndexOfReservedCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "reserved_count")
                    val _cursorIndexOfUpdateDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "update_date")
                    val _cursorIndexOfReceiveDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "receive_date")
                    val _cursorIndexOfHour: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "hour")
                    val _cursorIndexOfStockDetail: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "stock_detail")
                    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "created_at")
                    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "updated_at")
                    // Pre-sized from the row count. moveToNext starts before the first row, so the
                    // loop visits each row once and returns an empty list when the code has none.
                    val _result: MutableList<ProductStockEntity> = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: ProductStockEntity
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpProductCode: String?
                        if (_cursor.isNull(_cursorIndexOfProductCode)) {
                            _tmpProductCode = null
                        } else {
                            _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode)
                        }
                        val _tmpProductMaxCount: Int
                        _tmpProductMaxCount = _cursor.getInt(_cursorIndexOfProductMaxCount)
                        val _tmpReservedCount: Int
                        _tmpReservedCount = _cursor.getInt(_cursorIndexOfReservedCount)
                        val _tmpUpdateDate: String?
                        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                            _tmpUpdateDate = null
                        } else {
                            _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate)
                        }
                        val _tmpReceiveDate: String?
                        if (_cursor.isNull(_cursorIndexOfReceiveDate)) {
                            _tmpReceiveDate = null
                        } else {
                            _tmpReceiveDate = _cursor.getString(_cursorIndexOfReceiveDate)
                        }
                        val _tmpHour: Int
                        _tmpHour = _cursor.getInt(_cursorIndexOfHour)
                        val _tmpStockDetail: String?
                        if (_cursor.isNull(_cursorIndexOfStockDetail)) {
                            _tmpStockDetail = null
                        } else {
                            _tmpStockDetail = _cursor.getString(_cursorIndexOfStockDetail)
                        }
                        val _tmpCreatedAtText: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAtText = null
                        } else {
                            _tmpCreatedAtText = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        // The text, which may be null, goes to the converter, and the result must
                        // be non-null when the entity is built below.
                        val _tmpCreatedAt: OffsetDateTime?
                        _tmpCreatedAt = __dateTimeConverter.parseDateTime(_tmpCreatedAtText)
                        val _tmpUpdatedAtText: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAtText = null
                        } else {
                            _tmpUpdatedAtText = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        val _tmpUpdatedAt: OffsetDateTime?
                        _tmpUpdatedAt = __dateTimeConverter.parseDateTime(_tmpUpdatedAtText)
                        // product_cd, receive_date, created_at and updated_at must be non-null
                        // here, and a NULL in any of them throws a NullPointerException that ends
                        // the whole read. update_date and stock_detail may stay null.
                        _item = ProductStockEntity(_tmpId, _tmpProductCode!!, _tmpProductMaxCount,
                                _tmpReservedCount, _tmpUpdateDate, _tmpReceiveDate!!, _tmpHour,
                                _tmpStockDetail, _tmpCreatedAt!!, _tmpUpdatedAt!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns product_cd for each row with stock_detail '2' at the given receive date and hour,
     * one entry per row.
     */
    override suspend fun findProductCodesByReceiveDateAndHour(receiveDate: String,
            hour: Int): List<String?> {
        val _sql: String = """
        SELECT product_cd
        FROM
            product_stocks
        WHERE
            stock_detail = '2' AND
            receive_date = ? AND
            hour = ?
        """
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        // Bindings follow the placeholder order: the receive date goes at 1 and the hour at 2 as a
        // long.
        _statement.bindString(_argIndex, receiveDate)
        _argIndex = 2
        _statement.bindLong(_argIndex, hour.toLong())
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String?>> {
            public override fun call(): List<String?> {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    val _result: MutableList<String?> = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: String?
                        if (_cursor.isNull(0)) {
                            _item = null
                        } else {
                            _item = _cursor.getString(0)
                        }
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Groups that date's rows by product, and a product appears only when the MAX of the flag is
     * 0. For example, product A with rows '2' and '3' gives MAX 0 and is listed. Product B with
     * rows '2' and '1' gives MAX 1 and is left out.
     */
    override suspend fun findProductCodesNotReceivable(receiveDate: String): List<String?> {
        val _sql: String = """
        SELECT product_cd
        FROM
            product_stocks
        WHERE
            receive_date = ?
        GROUP BY
            product_cd,
            receive_date
        HAVING MAX(
            CASE
                WHEN stock_detail = '0' OR stock_detail = '1' THEN 1
                ELSE 0
            END
        ) = 0
        """
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, receiveDate)
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String?>> {
            public override fun call(): List<String?> {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    val _result: MutableList<String?> = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: String?
                        if (_cursor.isNull(0)) {
                            _item = null
                        } else {
                            _item = _cursor.getString(0)
                        }
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * For each receive date and hour across the given codes, the MIN of the flag is 1 only if
     * every row of those codes in that slot has stock_detail '0' or '1'. With codes A and B and
     * slot rows A '0' and B '2', the result is 0. A slot where only A has a row, with '1', still
     * gives 1, since codes missing from a slot do not lower it.
     */
    override suspend fun findReceivableSlots(productCodes: ArrayList<String>): List<CartStock> {
        // The IN list length varies, so the SQL text is assembled at call time. Apart from the
        // placeholders, it matches the annotated query.
        val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        SELECT")
        _stringBuilder.append("\n")
        _stringBuilder.append("            receive_date,")
        _stringBuilder.append("\n")
        _stringBuilder.append("            hour,")
        _stringBuilder.append("\n")
        _stringBuilder.append("            MIN(")
        _stringBuilder.append("\n")
        _stringBuilder.append("                CASE")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    WHEN stock_detail = '0' OR stock_detail = '1' THEN 1")
        _stringBuilder.append("\n")
        _stringBuilder.append("                    ELSE 0")
        _stringBuilder.append("\n")
        _stringBuilder.append("                END")
        _stringBuilder.append("\n")
        _stringBuilder.append("            ) AS is_receivable")
        _stringBuilder.append("\n")
        _stringBuilder.append("        FROM")
        _stringBuilder.append("\n")
        _stringBuilder.append("            product_stocks")
        _stringBuilder.append("\n")
        _stringBuilder.append("        WHERE")
        _stringBuilder.append("\n")
        _stringBuilder.append("            product_cd IN (")
        // The placeholder count equals the number of codes. With an empty list, no placeholders
        // are appended and nothing is bound.
        val _inputSize: Int = productCodes.size
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("        GROUP BY")
        _stringBuilder.append("\n")
        _stringBuilder.append("            receive_date,")
        _stringBuilder.append("\n")
        _stringBuilder.append("            hour")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ORDER BY")
        _stringBuilder.append("\n")
        _stringBuilder.append("            receive_date,")
        _stringBuilder.append("\n")
        _stringBuilder.append("            hour")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        // The IN list supplies every argument, so the count is just its size.
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Codes are bound in list order starting at index 1, so for [A, B] A fills the first
        // placeholder and B the second.
        for (_item: String? in productCodes) {
            if (_item == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        // Turning rows into CartStock values happens in ProductStockQueryCallable, which
        // receives the bound statement.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                ProductStockQueryCallable(this@ProductStockDaoImpl, _statement))
    }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val database = __db
    /**
     * Each of these refers to the same object as the matching double-underscore field. Helpers and
     * this class therefore share one converter and one delete statement.
     */
    @JvmField val dateTimeConverter = __dateTimeConverter
    @JvmField val deleteAllStatement = __preparedStmtOfDeleteAll
}
