package jp.co.lorrovia.data.scenes.velralix.storage.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jp.co.lorrovia.data.storage.room.EncryptedInt
import jp.co.lorrovia.data.storage.room.EncryptedString

/**
 * Click & Collect バスケット商品最新状態情報 Dao
 */
@Dao
interface BasketItemDao {
    /**
     * BasketList を取得
     *
     * @return バスケット商品最新状態情報List
     */
    @Query("SELECT * FROM lso_basket_items")
    suspend fun getAll(): List<LsoBasketItemEntity>

    /**
     * 複数の商品コードで該当する商品情報を取得
     *
     * @param productCodes 商品コードList
     * @return バスケット商品最新状態情報List
     */
    @Query("SELECT * FROM lso_basket_items WHERE product_cd IN (:productCodes)")
    suspend fun getByProductCodes(productCodes: ArrayList<EncryptedString>): List<LsoBasketItemEntity>

    /**
     * BasketItem Count を更新
     *
     * @param productCode 商品コード
     * @param count 数量
     */
    @Query("UPDATE lso_basket_items SET count=:count WHERE product_cd=:productCode")
    suspend fun updateCount(productCode: EncryptedString, count: EncryptedInt)

    /**
     * 商品をバスケットに追加
     *
     * @param item バスケット商品最新状態情報
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: LsoBasketItemEntity)

    /**
     * 商品コードで削除
     *
     * @param productCode 商品コード
     */
    @Query("DELETE FROM lso_basket_items WHERE product_cd = :productCode")
    suspend fun deleteByProductCode(productCode: EncryptedString)

    /**
     * 商品コードで取得
     *
     * @param productCode 商品コード
     */
    @Query("SELECT * FROM lso_basket_items WHERE product_cd = :productCode")
    suspend fun getByProductCode(productCode: EncryptedString): LsoBasketItemEntity?

    /**
     * 全データを削除
     */
    @Query("DELETE FROM lso_basket_items")
    suspend fun deleteAll()

    /**
     * 全データの数を取得
     *
     * @return 全データの数
     */
    @Query("SELECT COUNT(*) FROM lso_basket_items")
    suspend fun countAll(): Int

    /**
     * 全データの監視
     *
     * @return バスケット商品最新状態情報List
     */
    @Query("SELECT * FROM lso_basket_items")
    fun observeAll(): LiveData<List<LsoBasketItemEntity>>
}
