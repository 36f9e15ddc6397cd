/*
 * Maps the my-store inquiry JSON, whose entity holds the shop list, whether registration is
 * allowed and the maximum registrable count. Each field is nullable and its setter is private, so
 * other code can't change it and it stays null when the key is missing. Each shop's raw status
 * code becomes a ShopStatus on read through the enum's codeMap. Equality, hashing and toString
 * work by value, going from the response down to the entity and then to each shop.
 */
package app.store

import app.api.response.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyStoreInquiryResponse : BaseResponse(){
    @SerializedName("entity")
    @Expose
    var entity: InquiryEntity? = null
        private set

    class InquiryEntity {
        @SerializedName("shops")
        @Expose
        var shops: List<Shop>? = null
            private set
        @SerializedName("is_registrable")
        @Expose
        var isRegistrable: Boolean? = null
            private set
        @SerializedName("max_registrable_count")
        @Expose
        var maxRegistrableCount: Int? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InquiryEntity) return false

            // List equality checks the shops element by element, in order, using Shop.equals.
            if (shops != other.shops) return false
            if (isRegistrable != other.isRegistrable) return false
            if (maxRegistrableCount != other.maxRegistrableCount) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the fields with multiplier 31 and uses 0 for null, over the same fields
            // equals compares, so equal entities get equal hashes.
            var result = shops?.hashCode() ?: 0
            result = 31 * result + (isRegistrable?.hashCode() ?: 0)
            result = 31 * result + (maxRegistrableCount?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Entity(shops=$shops, isRegistrable=$isRegistrable, maxRegistrableCount=$maxRegistrableCount)"
        }
    }

    class Shop {
        @SerializedName("shop_code")
        @Expose
        var shopCode: String? = null
            private set
        @SerializedName("shop_name")
        @Expose
        var shopName: String? = null
            private set

        /**
         * Gson fills only the raw string, and shopStatus looks it up on every read, so an unknown
         * code such as "3" gives null, the same as a missing one.
         */
        @SerializedName("shop_status")
        @Expose
        private var shopStatusRaw: String? = null
        /** '0': :利用可,  '1': 閉店中, '2':  :未対応店舗*/
        val shopStatus: ShopStatus?
            get() = shopStatusRaw?.let { ShopStatus.codeMap[it] }

        @SerializedName("available_alcohol")
        @Expose
        var availableAlcohol: Boolean? = null
            private set

        @SerializedName("available_ff")
        @Expose
        var availableFF: Boolean? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Shop) return false

            if (shopCode != other.shopCode) return false
            if (shopName != other.shopName) return false
            // Compares the raw code rather than shopStatus, so two shops with the same unknown
            // code are still equal.
            if (shopStatusRaw != other.shopStatusRaw) return false
            if (availableAlcohol != other.availableAlcohol) return false
            if (availableFF != other.availableFF) return false

            return true
        }

        override fun hashCode(): Int {
            var result = shopCode?.hashCode() ?: 0
            result = 31 * result + (shopName?.hashCode() ?: 0)
            result = 31 * result + (shopStatusRaw?.hashCode() ?: 0)
            result = 31 * result + (availableAlcohol?.hashCode() ?: 0)
            result = 31 * result + (availableFF?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Shop(shopCode=$shopCode, shopName=$shopName, shopStatusRaw=$shopStatusRaw, availableAlcohol=$availableAlcohol, availableFF=$availableFF)"
        }
    }

    enum class ShopStatus(val code: String) {
        Available("0"),
        Closed("1"),
        Unsupported("2");
        companion object {
            /**
             * Built once from the enum entries and keyed by code, so "1" maps to Closed; each code
             * is distinct, so no entry overwrites another.
             */
            val codeMap = ShopStatus.values().associateBy { it.code }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyStoreInquiryResponse) return false

        // Only entity is compared, so fields inherited from BaseResponse take no part in equality
        // or hashing.
        if (entity != other.entity) return false

        return true
    }

    override fun hashCode(): Int {
        return entity?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MyStoreInquiryResponse(entity=$entity)"
    }
}
