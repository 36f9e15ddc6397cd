/*
 * Gson wrapper for the BelveTix information reply, holding the CNT count and the LIST of
 * BelveTixInfo entries, with value-style equals, hashCode and toString.
 */
package jp.co.lorrovia.data.scenes.belvetix.api.information

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BelveTixInformationResponse {

    /**
     * Only equals, hashCode and toString read this count, and nothing here compares it with the
     * list size.
     */
    @Expose
    @SerializedName("CNT")
    private val cnt: Int = 0

    @Expose
    @SerializedName("LIST")
    private val _list: List<BelveTixInfo>? = null

    val list: List<BelveTixInfo>?
        get() = _list

    /**
     * BelveTixInfo keeps Any's equals, so two lists match only when they hold the same instances
     * or are both null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BelveTixInformationResponse) return false

        if (cnt != other.cnt) return false
        if (_list != other._list) return false

        return true
    }

    /**
     * Combines cnt and the list hash with the factor 31, which keeps it consistent with equals;
     * cnt 2 with a null list gives 62.
     */
    override fun hashCode(): Int {
        var result = cnt
        result = 31 * result + (_list?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "BelveTixInformationResponse(cnt=$cnt, list=$list)"
}
