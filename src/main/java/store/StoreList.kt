/*
 * Maps a store-list payload with Gson: the STORES array becomes StoreItem objects whose fields
 * take the upper-case keys given in SerializedName. Every field is a nullable var that defaults to
 * null, so a missing key leaves it null. Latitude and longitude arrive as strings and have to be
 * parsed before any numeric use.
 */
package store

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreList {
    /**
     * Expose has effect only when Gson is built with excludeFieldsWithoutExposeAnnotation; then
     * every field here needs it to be read.
     */
    @Expose
    @SerializedName("STORES")
    var storeItem: List<StoreItem>? = null

    class StoreItem {
        /** 店舗名 */
        @Expose
        @SerializedName("STORE_NAME")
        var storeName: String? = null

        /** 店舗住所 */
        @Expose
        @SerializedName("STORE_ADDRESS")
        var storeAddress: String? = null

        /** 店舗コード */
        @Expose
        @SerializedName("STORE_CODE")
        var storeCode: String? = null

        /** 店舗外部ID */
        @Expose
        @SerializedName("STORE_EXTERNAL_ID")
        var storeExternalId: String? = null

        /** 店舗電話番号 */
        @Expose
        @SerializedName("STORE_TEL")
        var storeTel: String? = null

        /** 店舗緯度 */
        @Expose
        @SerializedName("STORE_LAT")
        var storeLat: String? = null

        /** 店舗経度 */
        @Expose
        @SerializedName("STORE_LNG")
        var storeLng: String? = null
    }
}
