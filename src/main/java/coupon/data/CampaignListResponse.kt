/*
 * Gson model of the campaign list response: a top-level campaign array in which each campaign
 * holds dates, texts, point settings, an entry count and a nested list of product groups. Public
 * values are read-only outside their classes and are filled by Gson field reflection. Keys missing
 * from the JSON therefore leave the declared defaults: null for nullable fields, 0 for counts and
 * an empty string for IDs.
 */
package coupon.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.coupon.api.CouponResponse

/** キャンペーン一覧APIのレスポンス */
class CampaignListResponse : CouponResponse() {

    /** キャンペーンリスト */
    @SerializedName("CAMPAIGN_LIST")
    @Expose
    var campaignList: List<Campaign>? = null
        /**
         * Stays null, not empty, when CAMPAIGN_LIST is absent, so callers must handle both null
         * and an empty list.
         */
        private set

    /** キャンペーンリスト件数 */
    @SerializedName("CAMPAIGN_LIST_COUNT")
    @Expose
    private var campaignListCount: Int = 0

    /** キャンペーン情報 */
    class Campaign {

        /** キャンペーンID */
        @SerializedName("CAMPAIGN_ID")
        @Expose
        val campaignId: String = ""

        /** キャンペーン開始日時 */
        @SerializedName("CAMPAIGN_START_DATE")
        @Expose
        var campaignStartDate: String? = null
            /**
             * Dates are kept as the raw JSON strings; no parsing or format check happens here.
             */
            private set

        /** キャンペーン終了日時 */
        @SerializedName("CAMPAIGN_END_DATE")
        @Expose
        var campaignEndDate: String? = null
            private set

        /** キャンペーン名称 */
        @SerializedName("CAMPAIGN_NAME")
        @Expose
        var campaignName: String? = null
            private set

        /** リスト文 */
        @SerializedName("LIST_SENTENCE")
        @Expose
        var listSentence: String? = null
            private set

        /** サムネイル画像ＵＲＬ */
        @SerializedName("THUMBNAIL_URL")
        @Expose
        var thumbnailUrl: String? = null
            private set

        /** 取得ポイント種別 */
        @SerializedName("GET_POINT_TYPE")
        @Expose
        var getPointType: String? = null
            private set

        /** 取得ポイント */
        @SerializedName("GET_POINT")
        @Expose
        var getPoint: Int? = null
            /**
             * Nullable, unlike the Int counts, so a missing GET_POINT can be told apart from a
             * point value of 0.
             */
            private set

        /** エントリー可能数 */
        @SerializedName("ENTRY_POSSIBLE_COUNT")
        @Expose
        var entryPossibleCount: Int = 0
            /**
             * Defaults to 0 when ENTRY_POSSIBLE_COUNT is missing, which reads the same as an
             * explicit 0.
             */
            private set

        /** ポイント受領済フラグ */
        @SerializedName("POINT_RECEIVE_FLG")
        @Expose
        private var pointReceiveFlg: Int = 0

        /** 商品数 */
        @SerializedName("PRODUCT_COUNT")
        @Expose
        private var productCount: Int = 0

        /** 詳細見出し */
        @SerializedName("DETAIL_HEADLINE")
        @Expose
        var detailHeadline: String? = null
            private set

        /** 詳細説明文 */
        @SerializedName("DETAIL_EXPLAIN")
        @Expose
        var detailExplain: String? = null
            private set

        /** 詳細注釈 */
        @SerializedName("DETAIL_NOTICE")
        @Expose
        var detailNotice: String? = null
            private set

        /** グループリスト */
        @SerializedName("GROUP_LIST")
        @Expose
        var groupList: List<CampaignGroup>? = null
            /**
             * Null when GROUP_LIST is absent. With Gson's expose-only parsing, each group's
             * campaignId is skipped both ways and stays an empty string.
             */
            private set

        /** 商品グループ */
        class CampaignGroup {

            /** キャンペーンID（シリアライズ対象外、初期値は空文字列） */
            @Expose(serialize = false, deserialize = false)
            val campaignId: String = ""

            /** グループID */
            @SerializedName("GROUP_ID")
            @Expose
            var groupId: String? = null
                private set

            /** グループ名 */
            @SerializedName("GROUP_NAME")
            @Expose
            var groupName: String? = null
                private set

            /** グループサムネイルURL */
            @SerializedName("GROUP_THUMBNAIL_URL")
            @Expose
            var groupThumbnailUrl: String? = null
                private set

            /** グループ注釈 */
            @SerializedName("GROUP_NOTICE")
            @Expose
            var groupNotice: String? = null
                private set

            /** 取得ポイント */
            @SerializedName("GET_POINT_GROUP")
            @Expose
            var getPointGroup: Int = 0
                /**
                 * Non-null with a default of 0, unlike the campaign-level getPoint.
                 */
                private set
        }
    }
}
