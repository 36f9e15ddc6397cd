/*
 * Models the JSON reply of the coupon list call for Gson. Each field is bound to its wire key by
 * SerializedName, and the nested CouponItem describes one element of the COUPON_LIST array.
 * Callers reach the data through getCouponList and then the per-item getters; the top-level
 * identifiers, send time, application kind and count have no accessor. Values stay in their wire
 * form: times and flags are strings left for callers to interpret, and Int fields fall back to 0
 * when a key is missing.
 */
package app.coupon

import jp.co.lorrovia.data.scenes.coupon.api.CouponMessageResponse

/**
 * [CouponListResponse] is クーポンリストレスポンス.
 *
 * @property lawsonId ID
 * @property memberId 会員番号
 * @property getType 取得区分
 * @property sendTime 送信日時
 * @property appliKind 端末システム（初期値 "01"）
 * @property couponList クーポンリスト
 */
class CouponListResponse : CouponMessageResponse() {
    /**
     * Nullable String fields like this one stay null when the reply omits the key or sends null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("LAWSON_ID")
    private val lawsonId: String? = null

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("MEMBER_ID")
    private val memberId: String? = null

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("GET_TYPE")
    private val getType: String? = null

    /**
     * Uses the same COUPON_CODE key as CouponItem.couponCode, but it is read from the top level of
     * the reply and not from each list entry.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("COUPON_CODE")
    private val couponCode: String? = null

    /**
     * Kept as the raw text of the reply, because this class does no date parsing.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("SEND_TIME")
    private val sendTime: String? = null

    // クーポンリスト一覧の取得 アプリ区分
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("APPLI_KIND")
    private val appliKind = "01"

    /**
     * Stays 0 when the key is missing, provided Gson creates the object through its no-argument
     * constructor. A value that cannot be read as an integer makes parsing fail. Nothing here
     * checks this count against the size of couponList.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("COUPON_LIST_CNT")
    private val couponListCnt = 0

    /**
     * COUPON_LIST
     *
     * @property couponCode クーポンコード
     * @property thumbnailImage サムネイル画像
     * @property couponType クーポン種別
     * @property couponName クーポン名
     * @property couponExplain クーポン説明
     * @property notandum 注意事項
     * @property reservableTag 予約タグ
     * @property requestNo リクエスト番号
     * @property requestStatus リクエストステータス
     * @property reserveAt 予約日時
     * @property ticketAt チケット取得日時
     * @property useAt クーポン使用日時
     * @property useStoreCode 使用店舗コード
     * @property useStoreName 使用店舗名
     * @property quantityLimitFlag 数量限定フラグ
     * @property usePoint 使用ポイント
     * @property totalCouponCnt 発行クーポン数
     * @property barcodeNo バーコード番号
     * @property barcodeNo2 バーコード番号2
     * @property alcoholCoupon お酒クーポン
     * @property couponLimitCnt クーポン制限数
     * @property displayEndAt 表示終了日時
     * @property displayStartAt 表示開始日時
     * @property lidLimited LID限定フラグ
     * @property reserveCancelAt 予約キャンセル日時
     * @property reserveEndAt 予約終了日時
     * @property reserveLimitAt 予約制限日時
     * @property reserveTicketStopFlag 予約チケット停止フラグ
     * @property ticketLimitAt チケット制限日時
     * @property dealId ディールID
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("COUPON_LIST")
    private var couponList: List<CouponItem>? = null

    /**
     * Returns the parsed list as is: null when COUPON_LIST is absent or null, and an empty list
     * when the array is empty, so callers must handle both cases.
     */
    fun getCouponList(): List<CouponItem>? {
        return couponList
    }

    /**
     * One element of the COUPON_LIST array. Every field is private with no setter, so the values
     * set during parsing can only be read through the getters.
     */
    class CouponItem {
        /**
         * The use time, store and point fields describe a coupon's use. They stay null, or 0 for
         * usePoint, when the entry has no such key.
         */
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("USE_AT")
        private val useAt: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("USE_POINT")
        private val usePoint = 0

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("USE_STORE_CODE")
        private val useStoreCode: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("USE_STORE_NAME")
        private val useStoreName: String? = null

        /**
         * Flags such as this one are kept as strings, so callers compare text, not booleans, and
         * this class gives their values no meaning.
         */
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("ALCOHOL_COUPON")
        private val alcoholCoupon: String? = null

        /**
         * Both barcode numbers are held as text, so no numeric conversion is applied to them.
         */
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("BARCODE_NO")
        private val barcodeNo: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("BARCODE_NO2")
        private val barcodeNo2: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("COUPON_CODE")
        private val couponCode: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("COUPON_EXPLAIN")
        private val couponExplain: String? = null

        /**
         * This count is an Int and defaults to 0 when absent, unlike totalCouponCnt, which is a
         * String.
         */
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("COUPON_LIMIT_CNT")
        private val couponLimitCnt = 0

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("COUPON_NAME")
        private val couponName: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("COUPON_TYPE")
        private val couponType: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("DEAL_ID")
        private val dealId: String? = null

        /**
         * The display, reserve and ticket times below are all raw strings, so any comparison with
         * the current time must parse them outside this class.
         */
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("DISPLAY_END_AT")
        private val displayEndAt: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("DISPLAY_START_AT")
        private val displayStartAt: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("LID_LIMITED")
        private val lidLimited: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("NOTANDUM")
        private val notandum: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("QUANTITY_LIMIT_FLAG")
        private val quantityLimitFlag: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("REQUEST_NO")
        private val requestNo: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("REQUEST_STATUS")
        private val requestStatus: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("RESERVABLE_TAG")
        private val reservableTag: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("RESERVE_AT")
        private val reserveAt: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("RESERVE_CANCEL_AT")
        private val reserveCancelAt: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("RESERVE_END_AT")
        private val reserveEndAt: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("RESERVE_LIMIT_AT")
        private val reserveLimitAt: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("RESERVE_TICKET_STOP_FLAG")
        private val reserveTicketStopFlag: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("THUMBNAIL_IMAGE")
        private val thumbnailImage: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("TICKET_AT")
        private val ticketAt: String? = null

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("TICKET_LIMIT_AT")
        private val ticketLimitAt: String? = null

        /**
         * Held as text, not a number, so a caller that needs arithmetic must convert it and handle
         * null or non-numeric values.
         */
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("TOTAL_COUPON_CNT")
        private val totalCouponCnt: String? = null


        /**
         * Getters return fields unchanged with no defaults substituted, so a null here means the
         * key was absent or null in the reply.
         */
        fun getUseAt(): String? {
            return useAt
        }

        /**
         * Returns 0 both when no points were used and when USE_POINT was missing, and callers
         * cannot tell these apart.
         */
        fun getUsePoint(): Int {
            return usePoint
        }

        fun getUseStoreCode(): String? {
            return useStoreCode
        }

        fun getUseStoreName(): String? {
            return useStoreName
        }

        fun getAlcoholCoupon(): String? {
            return alcoholCoupon
        }

        fun getBarcodeNo(): String? {
            return barcodeNo
        }

        fun getBarcodeNo2(): String? {
            return barcodeNo2
        }

        fun getCouponCode(): String? {
            return couponCode
        }

        fun getCouponExplain(): String? {
            return couponExplain
        }

        /**
         * Returns 0 when COUPON_LIMIT_CNT was absent, the same as an explicit zero.
         */
        fun getCouponLimitCnt(): Int {
            return couponLimitCnt
        }

        fun getCouponName(): String? {
            return couponName
        }

        fun getCouponType(): String? {
            return couponType
        }

        fun getDealId(): String? {
            return dealId
        }

        fun getDisplayEndAt(): String? {
            return displayEndAt
        }

        fun getDisplayStartAt(): String? {
            return displayStartAt
        }

        fun getLidLimited(): String? {
            return lidLimited
        }

        fun getNotandum(): String? {
            return notandum
        }

        fun getQuantityLimitFlag(): String? {
            return quantityLimitFlag
        }

        fun getRequestNo(): String? {
            return requestNo
        }

        fun getRequestStatus(): String? {
            return requestStatus
        }

        fun getReservableTag(): String? {
            return reservableTag
        }

        fun getReserveAt(): String? {
            return reserveAt
        }

        fun getReserveCancelAt(): String? {
            return reserveCancelAt
        }

        fun getReserveEndAt(): String? {
            return reserveEndAt
        }

        fun getReserveLimitAt(): String? {
            return reserveLimitAt
        }

        fun getReserveTicketStopFlag(): String? {
            return reserveTicketStopFlag
        }

        fun getThumbnailImage(): String? {
            return thumbnailImage
        }

        fun getTicketAt(): String? {
            return ticketAt
        }

        fun getTicketLimitAt(): String? {
            return ticketLimitAt
        }

        /**
         * Returns the count exactly as sent, either as a string or as null.
         */
        fun getTotalCouponCnt(): String? {
            return totalCouponCnt
        }

    }
}
