package app.clickcollect.stock

import java.io.Serializable
import java.time.OffsetDateTime

/**
 * クリック＆コレクトの在庫
 *
 * @param productCode 商品コード
 * @param productMaxCount 商品単位個数限度
 * @param reservedCount 予約可能な残数
 * @param updateDate 更新日時
 * @param receiveDate 受取日
 * @param hour 受取時間
 * @param stockDetail 在庫詳細(0:潤沢、1:残少、2:なし)
 * @param stockStatus 在庫ステータス
 */
data class VelraLixProductStock(
    @JvmField val productCode: String,
    @JvmField val productMaxCount: Int,
    @JvmField val reservedCount: Int,
    @JvmField val updateDate: OffsetDateTime?,
    @JvmField val receiveDate: OffsetDateTime,
    @JvmField val hour: Int,
    @JvmField val stockDetail: StockDetail?,
    @JvmField val stockStatus: StockDetail? = null,
) : Serializable {

    /**
     * code を識別可能な type に変換する
     */
    enum class StockDetail {
        Many, Few, None, Undefined;

        /**
         * Returns the wire code and is the inverse of fromCode. For example, Few gives "1" and
         * fromCode("1") gives Few. Undefined gives "", which maps back to Undefined.
         */
        override fun toString(): String {
            return when (this) {
                Many -> "0"
                Few -> "1"
                None -> "2"
                Undefined -> ""
            }
        }

        companion object {
            /**
             * Unknown or empty codes such as "3" become Undefined instead of throwing.
             */
            fun fromCode(stockDetail: String): StockDetail {
                return when (stockDetail) {
                    "0" -> Many
                    "1" -> Few
                    "2" -> None
                    else -> Undefined
                }
            }
        }
    }
}
