package store.search

import java.io.Serializable

/**
 * Every flag defaults to false, so StoreService() has no service flag set.
 */
data class StoreService(
        val atm: Boolean = false,//ATM
        val alcohol: Boolean = false,//お酒
        val cigarette: Boolean = false,//たばこ
        val medicine: Boolean = false,//医薬品
        val electricVehicleCharger: Boolean = false,//EV電気自動車用の充電
        val cleaning: Boolean = false,//クリーニング
        val kitchenCorner: Boolean = false,//キッチンコーナー
        val yakiimo: Boolean = false,//焼き芋
        val parking: Boolean = false,//駐車場
        val bookstore: Boolean = false,//本屋さん
        val mobileShop: Boolean = false,//スマホショップ
        val halalFoods: Boolean = false,//ハラルフード
        val taxFree: Boolean = false,//免税店
        val selfpay: Boolean = false,//セルフサービスレジ
        val eatIn: Boolean = false,//イートイン
        val multipurposeToilet: Boolean = false,//多目的トイレ
        val smariBox: Boolean = false,//商品受取ロッカー
        val copy: Boolean = false,//マルチコピー機
        val uberEats: Boolean = false,//UberEats対象店舗
        val muji: Boolean = false//無印良品対象店舗
) : Serializable {
    companion object {
        // true only when the string parses to the integer 1
        fun parseFlag(s: String?): Boolean {
            // "1" and "01" give true; "2", " 1", "true" and null give false.
            return s?.toIntOrNull() == 1
        }
    }
}
