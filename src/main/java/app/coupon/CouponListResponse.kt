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
     * These fields are private and have no setters. Their values come only from the keys named in
     * the annotations.
     */
    @d3.a_2
    @d3.c("LAWSON_ID")
    private val lawsonId: String? = null

    @d3.a_2
    @d3.c("MEMBER_ID")
    private val memberId: String? = null

    @d3.a_2
    @d3.c("GET_TYPE")
    private val getType: String? = null

    /**
     * COUPON_CODE is parsed but has no getter, so nothing outside this class can read it.
     */
    @d3.a_2
    @d3.c("COUPON_CODE")
    private val couponCode: String? = null

    /**
     * SEND_TIME is kept as the raw string and is not checked against any format.
     */
    @d3.a_2
    @d3.c("SEND_TIME")
    private val sendTime: String? = null

    // クーポンリスト一覧の取得 アプリ区分
    @d3.a_2
    @d3.c("APPLI_KIND")
    private val appliKind = "01"

    /**
     * This field defaults to 0 when the key is absent. Nothing here compares it with the size of
     * couponList.
     */
    @d3.a_2
    @d3.c("COUPON_LIST_CNT")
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
    @d3.a_2
    @d3.c("COUPON_LIST")
    private var couponList: List<CouponItem>? = null

    /**
     * Returns null, not an empty list, when COUPON_LIST is absent, so callers must handle both
     * cases.
     */
    fun getCouponList(): List<CouponItem>? {
        return couponList
    }

    /**
     * One entry of COUPON_LIST. Its fields cannot change after parsing. A missing key leaves a
     * String field null and an Int field 0.
     */
    class CouponItem {
        @d3.a_2
        @d3.c("USE_AT")
        private val useAt: String? = null

        /**
         * A missing USE_POINT reads as 0, so an absent value cannot be told apart from zero
         * points.
         */
        @d3.a_2
        @d3.c("USE_POINT")
        private val usePoint = 0

        @d3.a_2
        @d3.c("USE_STORE_CODE")
        private val useStoreCode: String? = null

        @d3.a_2
        @d3.c("USE_STORE_NAME")
        private val useStoreName: String? = null

        @d3.a_2
        @d3.c("ALCOHOL_COUPON")
        private val alcoholCoupon: String? = null

        /**
         * Barcode numbers are kept as strings, so leading zeros and the exact digits survive.
         */
        @d3.a_2
        @d3.c("BARCODE_NO")
        private val barcodeNo: String? = null

        @d3.a_2
        @d3.c("BARCODE_NO2")
        private val barcodeNo2: String? = null

        @d3.a_2
        @d3.c("COUPON_CODE")
        private val couponCode: String? = null

        @d3.a_2
        @d3.c("COUPON_EXPLAIN")
        private val couponExplain: String? = null

        /**
         * A missing COUPON_LIMIT_CNT reads as 0, just as a real limit of 0 would.
         */
        @d3.a_2
        @d3.c("COUPON_LIMIT_CNT")
        private val couponLimitCnt = 0

        @d3.a_2
        @d3.c("COUPON_NAME")
        private val couponName: String? = null

        @d3.a_2
        @d3.c("COUPON_TYPE")
        private val couponType: String? = null

        @d3.a_2
        @d3.c("DEAL_ID")
        private val dealId: String? = null

        /**
         * Every date-time field in this class is a raw string. No parsing or range check happens
         * here.
         */
        @d3.a_2
        @d3.c("DISPLAY_END_AT")
        private val displayEndAt: String? = null

        @d3.a_2
        @d3.c("DISPLAY_START_AT")
        private val displayStartAt: String? = null

        @d3.a_2
        @d3.c("LID_LIMITED")
        private val lidLimited: String? = null

        @d3.a_2
        @d3.c("NOTANDUM")
        private val notandum: String? = null

        @d3.a_2
        @d3.c("QUANTITY_LIMIT_FLAG")
        private val quantityLimitFlag: String? = null

        @d3.a_2
        @d3.c("REQUEST_NO")
        private val requestNo: String? = null

        @d3.a_2
        @d3.c("REQUEST_STATUS")
        private val requestStatus: String? = null

        @d3.a_2
        @d3.c("RESERVABLE_TAG")
        private val reservableTag: String? = null

        @d3.a_2
        @d3.c("RESERVE_AT")
        private val reserveAt: String? = null

        @d3.a_2
        @d3.c("RESERVE_CANCEL_AT")
        private val reserveCancelAt: String? = null

        @d3.a_2
        @d3.c("RESERVE_END_AT")
        private val reserveEndAt: String? = null

        @d3.a_2
        @d3.c("RESERVE_LIMIT_AT")
        private val reserveLimitAt: String? = null

        @d3.a_2
        @d3.c("RESERVE_TICKET_STOP_FLAG")
        private val reserveTicketStopFlag: String? = null

        @d3.a_2
        @d3.c("THUMBNAIL_IMAGE")
        private val thumbnailImage: String? = null

        @d3.a_2
        @d3.c("TICKET_AT")
        private val ticketAt: String? = null

        @d3.a_2
        @d3.c("TICKET_LIMIT_AT")
        private val ticketLimitAt: String? = null

        /**
         * Unlike the Int counts above, this count is a String, so its text is passed through as
         * received and may be null.
         */
        @d3.a_2
        @d3.c("TOTAL_COUPON_CNT")
        private val totalCouponCnt: String? = null


        fun getUseAt(): String? {
            return useAt
        }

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

        fun getTotalCouponCnt(): String? {
            return totalCouponCnt
        }

    }
}
