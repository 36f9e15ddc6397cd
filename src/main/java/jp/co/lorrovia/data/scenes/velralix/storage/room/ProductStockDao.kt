/*
 * Declares the Room queries on the product_stocks table. They cover a bulk replace that deletes
 * every row and then inserts a new array, lookups by product code, and date and hour queries that
 * sort stock by the stock_detail codes '0', '1' and '2'. Callers get back counts, whole rows,
 * product codes or a receivable flag for each slot.
 */
package jp.co.lorrovia.data.scenes.velralix.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

/**
 * Entity クラスからテーブルをクエリするためのメソッドを提供するインターフェース
 */
@Dao
interface ProductStockDao {

     @Insert
     suspend fun insertAll(products: Array<ProductStockEntity>)

     @Query("DELETE FROM product_stocks")
     suspend fun deleteAll()
     /**
      * Only the row with the smallest id counts for a product, and null means the code has no
      * rows.
      */
     @Query("SELECT product_max_count, reserved_count FROM product_stocks WHERE product_cd = :productCode ORDER BY id ASC LIMIT 1")
     suspend fun findStockCount(productCode: String): ProductStockReservationLimitEntity?


     @Transaction
     suspend fun replaceAllInTransaction(products: ArrayList<ProductStockEntity>) {
          // The delete runs before the insert, so the new array replaces the old rows rather than
          // merging with them. If the insert fails inside the transaction, the delete is undone as
          // well.
          deleteAll()
          insertAll(products.toTypedArray())
     }
     @Query("SELECT * FROM product_stocks WHERE product_cd = :productCode ORDER BY receive_date, hour")
     suspend fun findByProductCode(productCode: String): List<ProductStockEntity>

     @Query(
          """
        SELECT product_cd
        FROM
            product_stocks
        WHERE
            stock_detail = '2' AND
            receive_date = :receiveDate AND
            hour = :hour
        """
     )
     /**
      * Rows are not grouped, so a code appears once for each matching row.
      */
     suspend fun findProductCodesByReceiveDateAndHour(receiveDate: String, hour: Int): List<String?>

     @Query(
          """
        SELECT product_cd
        FROM
            product_stocks
        WHERE
            receive_date = :receiveDate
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
     )
     /**
      * A code is listed only if none of its rows on that date has stock_detail '0' or '1'. Codes
      * with no rows on that date never appear.
      */
     suspend fun findProductCodesNotReceivable(receiveDate: String): List<String?>


     @Query(
          """
        SELECT
            receive_date,
            hour,
            MIN(
                CASE
                    WHEN stock_detail = '0' OR stock_detail = '1' THEN 1
                    ELSE 0
                END
            ) AS is_receivable
        FROM
            product_stocks
        WHERE
            product_cd IN (:productCodes)
        GROUP BY
            receive_date,
            hour
        ORDER BY
            receive_date,
            hour
        """
     )
     suspend fun findReceivableSlots(productCodes: ArrayList<String>): List<CartStock>
}
