package app.coupon6

import d3.c
import jp.co.lorrovia.data.scenes.coupon.api.CouponResponseBase

/**
 * サーバーレスポンスのJSONを表すクラス。
 */
class CouponResponse : CouponResponseBase() {
    @d3.a_2
    @c("LAWSON_ID")
    private var lawsonId: String? = null
    @d3.a_2
    @c("KAI_ID")
    private var kaiId: String? = null
    @d3.a_2
    @c("BIRTH_DAY")
    private var birthDay: String? = null
    @d3.a_2
    @c("SEX")
    private var sex: String? = null
    @d3.a_2
    @c("SEND_TIME")
    private var sendTime: String? = null
    @d3.a_2
    @c("APPLI_KIND")
    private var appliKind: String? = null
    /**
     * Defaults to 0 when the key is absent, and it is not compared with the size of campaignList.
     */
    @d3.a_2
    @c("CAMPAIGN_LIST_COUNT")
    private var campaignListCount: Int = 0
    /**
     * Null when CAMPAIGN_LIST is absent, so readers must handle null.
     */
    @d3.a_2
    @c("CAMPAIGN_LIST")
    var campaignList: List<Campaign>? = null
        private set

    class Campaign {
        /**
         * Keeps the empty-string default if CAMPAIGN_ID is missing.
         */
        @d3.a_2
        @c("CAMPAIGN_ID")
        var campaignId: String = ""
            private set

        @d3.a_2
        @c("GET_POINT_STATUS")
        var getPointStatus: String? = null
            private set

        @d3.a_2
        @c("GET_POINT_DATE")
        var getPointDate: String? = null
            private set

        /**
         * Stays 0 when GOT_POINT is absent.
         */
        @d3.a_2
        @c("GOT_POINT")
        var gotPoint: Int = 0
            private set

        @d3.a_2
        @c("GROUP_LIST_COUNT")
        private var groupListCount: Int = 0

        @d3.a_2
        @c("GROUP_LIST")
        var groupList: List<CampaignGroup>? = null
            private set

        class CampaignGroup {
            @d3.a_2
            @c("GROUP_ID")
            var groupId: String? = null
                private set

            /**
             * Marked deserialize = false and serialize = false, so it is not read from JSON and
             * keeps its empty default here.
             */
            @d3.a_2(deserialize = false, serialize = false)
            var campaignId: String = ""
                private set

            @d3.a_2
            @c("ENTRY_STATUS")
            var entryStatus: String? = null
                private set
        }
    }
}
