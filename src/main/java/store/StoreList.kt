package store

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

/**
 * Every field is a nullable string defaulting to null, including the list itself.
 */
class StoreList {
    @a_2
    @c("STORES")
    var storeItem: List<StoreItem>? = null

    /**
     * Latitude and longitude are kept as text and must be parsed before any numeric use.
     */
    class StoreItem {
        /** 店舗名 */
        @a_2
        @c("STORE_NAME")
        var storeName: String? = null

        /** 店舗住所 */
        @a_2
        @c("STORE_ADDRESS")
        var storeAddress: String? = null

        /** 店舗コード */
        @a_2
        @c("STORE_CODE")
        var storeCode: String? = null

        /** 店舗外部ID */
        @a_2
        @c("STORE_EXTERNAL_ID")
        var storeExternalId: String? = null

        /** 店舗電話番号 */
        @a_2
        @c("STORE_TEL")
        var storeTel: String? = null

        /** 店舗緯度 */
        @a_2
        @c("STORE_LAT")
        var storeLat: String? = null

        /** 店舗経度 */
        @a_2
        @c("STORE_LNG")
        var storeLng: String? = null
    }
}
