package app.data.homenew

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

/**
 * 商品情報を表すモデルクラス。
 */
class HomeNewProductResponse {
    /**
     * Has no default: reading it before assignment throws, unlike the nullable fields.
     */
    @a_2
    @c("items")
    lateinit var items: List<Item>
        private set

    @a_2
    @c("web_url")
    var webUrl: String? = null
        private set

    class Item {
        @a_2
        @c("thumbnail_url")
        var thumbnailUrl: String? = null
            private set

        @a_2
        @c("name")
        var name: String? = null
            private set

        @a_2
        @c("tax_included_price")
        var taxIncludedPrice: Int? = null
            private set

        @a_2
        @c("release_date")
        var releaseDate: String? = null
            private set

        @a_2
        @c("web_url")
        var webUrl: String? = null
            private set

        /**
         * Compares all five fields by value, so list equality in the outer equals works on
         * content.
         */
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
         * Must cover the same fields as equals; each null field contributes 0.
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

    /**
     * Reads items, which throws if it was never assigned; hashCode and toString share this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeNewProductResponse) return false

        if (webUrl != other.webUrl) return false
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
