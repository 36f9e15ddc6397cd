/*
 * Gson response model for a coupon list holding three item lists (regular, flyer and event
 * coupons) plus one maintenance-info object. Gson fills every field by reflection from upper-case
 * keys. Setters are private, so after parsing the values are read-only to other code. All fields
 * are nullable strings or string lists with null defaults, so a missing key leaves null and
 * nothing is parsed into a number or date. BelraRix2 lacks the barcode, discount, display-type and
 * filter-tag keys and adds EVENT_TYPE.
 */
package coupon2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * クーポンリストレスポンス。
 */
class CouponListResponse {

    /**
     * クーポン一覧。
     */
    @Expose
    @SerializedName("COUPON_LIST")
    var couponList : List<CouponItem>? = null
        /**
         * Null when COUPON_LIST is absent or JSON null, but an empty array yields an empty list,
         * so the two cases stay distinguishable.
         */
        private set

    /**
     * チラシクーポン一覧。
     */
    @Expose
    @SerializedName("FLYER_COUPON_LIST")
    var flyerCouponList : List<FlyerCoupon>? = null
        /**
         * Parsed independently of couponList; an entry present in both lists is kept in each,
         * since nothing here removes duplicates.
         */
        private set

    /**
     * イベントクーポン一覧。
     */
    @Expose
    @SerializedName("EVENT_COUPON_LIST")
    var belraRixList : List<BelraRix2>? = null
        /**
         * Gson takes the element type from this field's declared generic type, so keys that
         * BelraRix2 does not declare, such as BARCODE, are dropped silently.
         */
        private set

    /**
     * 保守情報。
     */
    @Expose
    @SerializedName("MAINT_INF")
    var maintInfo : MaintenanceInfo2? = null
        /**
         * MAINT_INF is read as a single object, not a list, and stays null when no maintenance
         * info was sent.
         */
        private set


    /**
     * Gson creates the class through its implicit no-arg constructor, so the null initializers
     * apply to every key the JSON leaves out.
     */
    class CouponItem {

        /**
         * バーコード。
         */
        @Expose
        @SerializedName("BARCODE")
        var barcode : String? = null
            private set

        /**
         * バーコード番号。
         */
        @Expose
        @SerializedName("BARCODE_NO")
        var barcodeNo : String? = null
            private set

        /**
         * キャンペーンID。
         */
        @Expose
        @SerializedName("CAMPAIGN_ID")
        var campaignId : String? = null
            private set

        /**
         * クーポン説明。
         */
        @Expose
        @SerializedName("COUPON_EXPLAIN")
        var couponExplain : String? = null
            private set

        /**
         * クーポン名。
         */
        @Expose
        @SerializedName("COUPON_NAME")
        var couponName : String? = null
            private set

        /**
         * 割引種別。
         */
        @Expose
        @SerializedName("DISCOUNT_TYPE")
        var discountType : String? = null
            private set

        /**
         * 割引値。
         */
        @Expose
        @SerializedName("DISCOUNT_VALUE")
        var discountValue : String? = null
            /**
             * Kept as a string: Gson turns a JSON number into its text, but a JSON object or array
             * here makes the whole parse fail.
             */
            private set

        /**
         * 表示種別。
         */
        @Expose
        @SerializedName("DISP_TYPE")
        var dispType : String? = null
            private set

        /**
         * 画面表示の終了日時
         */
        @Expose
        @SerializedName("DISPLAY_END_AT")
        var displayEndAt : String? = null
            /**
             * The date-time is kept as received text with no format check, so comparing start and
             * end requires parsing it first.
             */
            private set

        /**
         * 画面表示の開始日時。
         */
        @Expose
        @SerializedName("DISPLAY_START_AT")
        var displayStartAt : String? = null
            private set

        /**
         * 分割タイプ。
         */
        @Expose
        @SerializedName("DIVIDE_TYPE")
        var divideType : String? = null
            /**
             * Only CouponItem has DIVIDE_TYPE. FlyerCoupon and BelraRix2 leave it out.
             */
            private set

        /**
         * フィルタータグ。
         */
        @Expose
        @SerializedName("FILTER_TAG")
        var filterTag : List<String>? = null
            /**
             * Must be a JSON array of strings; a single bare string makes Gson fail the whole
             * parse with a syntax error.
             */
            private set

        /**
         * 備考。
         */
        @Expose
        @SerializedName("NOTANDUM")
        var notandum : String? = null
            /**
             * The field name can change freely; only the SerializedName key must match the payload
             * spelling NOTANDUM.
             */
            private set

        /**
         * タグ文言。
         */
        @Expose
        @SerializedName("TAG_TEXT")
        var tagText : String? = null
            private set

        /**
         * サムネイル画像。
         */
        @Expose
        @SerializedName("THUMBNAIL_IMAGE")
        var thumbnailImage : String? = null
            private set
    }


    /**
     * A separate class rather than a reuse of CouponItem, so a key that both carry must be added
     * to each class independently.
     */
    class FlyerCoupon {

        /**
         * バーコード。
         */
        @Expose
        @SerializedName("BARCODE")
        var barcode : String? = null
            private set

        /**
         * バーコード番号。
         */
        @Expose
        @SerializedName("BARCODE_NO")
        var barcodeNo : String? = null
            private set

        /**
         * キャンペーンID。
         */
        @Expose
        @SerializedName("CAMPAIGN_ID")
        var campaignId : String? = null
            private set

        /**
         * クーポン説明。
         */
        @Expose
        @SerializedName("COUPON_EXPLAIN")
        var couponExplain : String? = null
            private set

        /**
         * クーポン名。
         */
        @Expose
        @SerializedName("COUPON_NAME")
        var couponName : String? = null
            private set

        /**
         * 割引種別。
         */
        @Expose
        @SerializedName("DISCOUNT_TYPE")
        var discountType : String? = null
            private set

        /**
         * 割引値。
         */
        @Expose
        @SerializedName("DISCOUNT_VALUE")
        var discountValue : String? = null
            private set

        /**
         * 表示種別。
         */
        @Expose
        @SerializedName("DISP_TYPE")
        var dispType : String? = null
            private set

        /**
         * 画面表示の終了日時
         */
        @Expose
        @SerializedName("DISPLAY_END_AT")
        var displayEndAt : String? = null
            private set

        /**
         * 画面表示の開始日時。
         */
        @Expose
        @SerializedName("DISPLAY_START_AT")
        var displayStartAt : String? = null
            private set

        /**
         * フィルタータグ。
         */
        @Expose
        @SerializedName("FILTER_TAG")
        var filterTag : List<String>? = null
            /**
             * Same rule as in CouponItem: the value must be an array, and a bare string fails the
             * parse.
             */
            private set

        /**
         * 備考。
         */
        @Expose
        @SerializedName("NOTANDUM")
        var notandum : String? = null
            private set

        /**
         * タグ文言。
         */
        @Expose
        @SerializedName("TAG_TEXT")
        var tagText : String? = null
            private set

        /**
         * サムネイル画像。
         */
        @Expose
        @SerializedName("THUMBNAIL_IMAGE")
        var thumbnailImage : String? = null
            private set
    }


    /**
     * Event entries have no barcode fields, so any barcode keys they carry are ignored during
     * parsing.
     */
    class BelraRix2 {

        /**
         * キャンペーンID。
         */
        @Expose
        @SerializedName("CAMPAIGN_ID")
        var campaignId : String? = null
            private set

        /**
         * クーポン説明。
         */
        @Expose
        @SerializedName("COUPON_EXPLAIN")
        var couponExplain : String? = null
            private set

        /**
         * クーポン名。
         */
        @Expose
        @SerializedName("COUPON_NAME")
        var couponName : String? = null
            private set

        /**
         * 画面表示の終了日時
         */
        @Expose
        @SerializedName("DISPLAY_END_AT")
        var displayEndAt : String? = null
            private set

        /**
         * 画面表示の開始日時。
         */
        @Expose
        @SerializedName("DISPLAY_START_AT")
        var displayStartAt : String? = null
            private set

        /**
         * イベント種別。
         */
        @Expose
        @SerializedName("EVENT_TYPE")
        var eventType : String? = null
            /**
             * The event type stays a raw string, and this class maps no values.
             */
            private set

        /**
         * 備考。
         */
        @Expose
        @SerializedName("NOTANDUM")
        var notandum : String? = null
            private set

        /**
         * タグ文言。
         */
        @Expose
        @SerializedName("TAG_TEXT")
        var tagText : String? = null
            private set

        /**
         * サムネイル画像。
         */
        @Expose
        @SerializedName("THUMBNAIL_IMAGE")
        var thumbnailImage : String? = null
            private set
    }


    /**
     * The maintenance window times are raw strings; nothing here compares them with the current
     * time or checks that the start precedes the end.
     */
    class MaintenanceInfo2 {

        /**
         * 保守開始時間。
         */
        @Expose
        @SerializedName("MAINT_FROM")
        var maintFrom : String? = null
            private set

        /**
         * 保守時案内メッセージ。
         */
        @Expose
        @SerializedName("MAINT_MESSAGE")
        var maintMessage : String? = null
            /**
             * The message is null when MAINT_MESSAGE is absent, even if both times are present.
             */
            private set

        /**
         * 保守終了時間。
         */
        @Expose
        @SerializedName("MAINT_TO")
        var maintTo : String? = null
            private set
    }
}
