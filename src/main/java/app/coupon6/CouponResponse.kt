/*
 * Gson model of a coupon server reply: top-level user fields, then a campaign list whose entries
 * each hold a group list. Properties have private setters, so values come only from Gson's
 * reflective parsing and callers read them. Callers walk campaignList, then each Campaign's
 * groupList.
 */
package app.coupon6

import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.coupon.api.CouponResponse as CouponResponseBase

/**
 * サーバーレスポンスのJSONを表すクラス。
 */
class CouponResponse : CouponResponseBase() {
    @com.google.gson.annotations.Expose
    @SerializedName("LAWSON_ID")
    private var lawsonId: String? = null
    @com.google.gson.annotations.Expose
    @SerializedName("KAI_ID")
    private var kaiId: String? = null
    @com.google.gson.annotations.Expose
    @SerializedName("BIRTH_DAY")
    private var birthDay: String? = null
    @com.google.gson.annotations.Expose
    @SerializedName("SEX")
    private var sex: String? = null
    @com.google.gson.annotations.Expose
    @SerializedName("SEND_TIME")
    private var sendTime: String? = null
    @com.google.gson.annotations.Expose
    @SerializedName("APPLI_KIND")
    private var appliKind: String? = null
    /**
     * Private with no accessor, so outside code reads the list itself rather than this count; it
     * stays 0 when the key is missing.
     */
    @com.google.gson.annotations.Expose
    @SerializedName("CAMPAIGN_LIST_COUNT")
    private var campaignListCount: Int = 0
    /**
     * Null when the key is absent or JSON null, so callers must handle null separately from an
     * empty list.
     */
    @com.google.gson.annotations.Expose
    @SerializedName("CAMPAIGN_LIST")
    var campaignList: List<Campaign>? = null
        private set

    /**
     * One entry of CAMPAIGN_LIST.
     */
    class Campaign {
        @com.google.gson.annotations.Expose
        @SerializedName("CAMPAIGN_ID")
        var campaignId: String = ""
            private set

        @com.google.gson.annotations.Expose
        @SerializedName("GET_POINT_STATUS")
        var getPointStatus: String? = null
            private set

        @com.google.gson.annotations.Expose
        @SerializedName("GET_POINT_DATE")
        var getPointDate: String? = null
            private set

        @com.google.gson.annotations.Expose
        @SerializedName("GOT_POINT")
        var gotPoint: Int = 0
            private set

        @com.google.gson.annotations.Expose
        @SerializedName("GROUP_LIST_COUNT")
        private var groupListCount: Int = 0

        @com.google.gson.annotations.Expose
        @SerializedName("GROUP_LIST")
        var groupList: List<CampaignGroup>? = null
            private set

        /**
         * One entry of a campaign's GROUP_LIST.
         */
        class CampaignGroup {
            @com.google.gson.annotations.Expose
            @SerializedName("GROUP_ID")
            var groupId: String? = null
                private set

            /**
             * Excluded by Gson in both directions, so parsing leaves it as the empty string; its
             * private setter limits changes to CampaignGroup itself.
             */
            @com.google.gson.annotations.Expose(deserialize = false, serialize = false)
            var campaignId: String = ""
                private set

            @com.google.gson.annotations.Expose
            @SerializedName("ENTRY_STATUS")
            var entryStatus: String? = null
                private set
        }
    }
}
