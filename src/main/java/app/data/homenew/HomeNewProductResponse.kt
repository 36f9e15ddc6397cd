/*
 * Models a list of products plus a page URL, with each product's thumbnail, name, tax-included
 * price, release date and link held in the nested Item. All properties have private setters, so
 * their values come only from Gson deserialization. equals, hashCode and toString cover every
 * field, so two parsed responses with the same content compare equal.
 */
package app.data.homenew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 商品情報を表すモデルクラス。
 */
class HomeNewProductResponse {
    /**
     * Unlike the nullable fields, items is lateinit with no default, so the payload must supply
     * it: equals, hashCode and toString all read it, and reading it while unset throws.
     */
    @Expose
    @SerializedName("items")
    lateinit var items: List<Item>
        private set

    @Expose
    @SerializedName("web_url")
    var webUrl: String? = null
        private set

    class Item {
        @Expose
        @SerializedName("thumbnail_url")
        var thumbnailUrl: String? = null
            private set

        @Expose
        @SerializedName("name")
        var name: String? = null
            private set

        @Expose
        @SerializedName("tax_included_price")
        var taxIncludedPrice: Int? = null
            private set

        @Expose
        @SerializedName("release_date")
        var releaseDate: String? = null
            private set

        @Expose
        @SerializedName("web_url")
        var webUrl: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (thumbnailUrl != other.thumbnailUrl) return false
            if (name != other.name) return false
            if (taxIncludedPrice != other.taxIncludedPrice) return false
            if (releaseDate != other.releaseDate) return false
            if (webUrl != other.webUrl) return false

            return true
        }

        /**
         * Folds the fields in the same order as equals with multiplier 31, counting null as 0;
         * e.g. with only name set (hash h) the steps give h, 31h, 961h, then 29791h, wrapping on
         * Int overflow.
         */
        override fun hashCode(): Int {
            var result = thumbnailUrl?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (taxIncludedPrice?.hashCode() ?: 0)
            result = 31 * result + (releaseDate?.hashCode() ?: 0)
            result = 31 * result + (webUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Item(thumbnailUrl=$thumbnailUrl, name=$name, taxIncludedPrice=$taxIncludedPrice, releaseDate=$releaseDate, webUrl=$webUrl)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeNewProductResponse) return false

        if (webUrl != other.webUrl) return false
        // List equality is element-wise through Item.equals, so the same products in a different
        // order make two responses unequal.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = webUrl?.hashCode() ?: 0
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String = "HomeNewProductResponse(webUrl=$webUrl, items=$items)"
}
