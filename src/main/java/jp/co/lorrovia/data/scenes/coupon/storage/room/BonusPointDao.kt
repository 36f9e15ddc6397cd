package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * スペシャルポイント dao インターフェース。
 */
@Dao
interface BonusPointDao {

    /**
     * スペシャルポイント取得。
     *
     * @return スペシャルポイントリスト
     */
    @Query("SELECT * FROM special_points")
    suspend fun getAll(): List<BonusPointItemEntity>

    /**
     * スペシャルポイント 追加。
     *
     * @param list スペシャルポイントリスト
     */
    @Insert
    suspend fun insertAll(list: ArrayList<BonusPointItemEntity>)

    /**
     * 全て削除。
     */
    @Query("DELETE FROM special_points")
    suspend fun deleteAll()
}
