/*
 * Holds the list of external ID strings that Gson reads from the EXTERNAL_ID_LIST key, and
 * compares instances by that list alone.
 */
package app.belvetix

import app.analytics.JsonModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.belvetix.api.BelveTixResponse

/**
 * 外部IDリストのレスポンス。
 */
class ExternalIdListResponse : BelveTixResponse(), JsonModel {
    /** 外部IDリスト。  */
    @Expose
    @SerializedName("EXTERNAL_ID_LIST")
    lateinit var externalIdList: List<String>
        /**
         * The setter is private, so only Gson's field reflection fills the list. Reading it before
         * deserialization throws UninitializedPropertyAccessException, and so do equals, hashCode
         * and toString.
         */
        private set

    /**
     * Equality uses only the ID list; fields inherited from BelveTixResponse are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalIdListResponse) return false

        if (externalIdList != other.externalIdList) return false

        return true
    }

    override fun hashCode(): Int {
        return externalIdList.hashCode()
    }

    override fun toString(): String {
        return "RakutenExternalIDResponse(externalIdList=$externalIdList)"
    }
}
