/*
 * Models an order history response and adapts each history entry to the PointCardInfo and
 * VelraLixRecord shapes that other code reads. Gson fills the private fields from upper-case JSON
 * keys. The overridden properties compute their values on each read: they map raw fields onto
 * interface members, parse date strings and derive flags from the status codes. responseData turns
 * the numeric result code into a result wrapper, and entries passes the nested detail list through
 * unchanged.
 */
package app.velralix.data

import app.error.ErrorBody
import clickcollect.VelraLixRecord
import clickcollect.ItemCategory
import clickcollect.PaymentMethod
import clickcollect.PointCardInfo
import clickcollect.ResultBase
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.velralix.api.VelraLixResponse
import jp.co.lorrovia.utils.DateHolder
import java.time.OffsetDateTime

/**
 * 注文履歴
 */
class VelraLixHistory : VelraLixResponse() {

    /**
     * Stays null when the response has no HISTORY key; getHistoryItems returns it as it is.
     */
    @Expose
    @SerializedName("HISTORY")
    private var historyItems: List<HistoryItem>? = null

    /**
     * Codes 9, 1 and 99 wrap this response as a success, error or cancel result; any other code
     * makes the when yield null, and the elvis then returns the response itself.
     */
    override val responseData: ErrorBody
        get() {
        return when (resultCode) {
            9 -> ResultBase.SuccessResult(this)
            1 -> ResultBase.ErrorResult(this)
            99 -> ResultBase.CancelResult(this)
            else -> null
        } ?: this
    }

    fun getHistoryItems(): List<HistoryItem>? {
        return historyItems
    }

    /**
     * Each field defaults to null, so a missing JSON key leaves it null, and the plain getters
     * below pass that null through.
     */
    class HistoryItem : PointCardInfo {
        @Expose
        @SerializedName("TRADE_ID")
        private var tradeId: Long? = null

        @Expose
        @SerializedName("TOTAL_BONUSPOINT")
        private var totalBonusPoint: Long? = null

        @Expose
        @SerializedName("TOTAL_DISCOUNT")
        private var totalDiscount: Long? = null

        @Expose
        @SerializedName("TOTAL_DISCOUNT_PRICE")
        private var totalDiscountPrice: Long? = null

        @Expose
        @SerializedName("TOTAL_PRICE")
        private var totalPrice: Long? = null

        @Expose
        @SerializedName("CREDIT_NO")
        private var creditNo: String? = null

        @Expose
        @SerializedName("SHOP_CODE")
        private var shopCode: String? = null

        @Expose
        @SerializedName("GROUP_NAME")
        private var groupName: String? = null

        @Expose
        @SerializedName("RESERVE_NUMBER")
        private var reservationNumber: String? = null

        @Expose
        @SerializedName("SHOP_NAME")
        private var shopName: String? = null

        @Expose
        @SerializedName("KANA_NAME")
        private var kanaName: String? = null

        @Expose
        @SerializedName("TEL_NO")
        private var telNo: String? = null

        @Expose
        @SerializedName("CANCEL_ABLE")
        private var cancelable: Int? = null

        @Expose
        @SerializedName("TRADE_STATUS")
        private var tradeStatus: String? = null

        @Expose
        @SerializedName("REFUND_AMOUNT")
        private var refundAmount: Long? = null

        @Expose
        @SerializedName("REFUND_AMOUNT_TOTAL")
        private var refundAmountTotal: Long? = null

        @Expose
        @SerializedName("REFUND_DISCOUNT")
        private var refundDiscount: Long? = null

        @Expose
        @SerializedName("RESERVE_STATUS")
        private var reserveStatus: String? = null

        @Expose
        @SerializedName("CANCEL_DATE")
        private var cancelDateRaw: String? = null

        @Expose
        @SerializedName("AUTH_CODE")
        private var authCode: String? = null

        @Expose
        @SerializedName("CARD_TYPE")
        private var pointCardType: String? = null

        @Expose
        @SerializedName("BONUSPOINT_TEXT")
        private var bonusPointText: String? = null

        @Expose
        @SerializedName("MEMBER_ID_UNDER4")
        private var memberIdUnder4: String? = null

        @Expose
        @SerializedName("PAYMENT_TYPE")
        private var paymentTypeRaw: String? = null

        @Expose
        @SerializedName("RECEIVE_PLAN_DATE")
        private var receivePlanDateRaw: String? = null

        @Expose
        @SerializedName("PAYMENT_DATE")
        private var paymentDateRaw: String? = null

        @Expose
        @SerializedName("HISTORY_DETAIL")
        private var historyDetails: List<HistoryDetail>? = null

        @Expose
        @SerializedName("THUMBNAIL_URL")
        private var thumbnailUrl: String? = null

        /**
         * Each overriding property reads its raw field again on every access; nothing is cached,
         * so the dates below are parsed again on each read.
         */
        override val total: Long?
            get() {
            return tradeId
        }

        // The detail screen shows expiryDays as the refund discount and limit as the bonus points.
        override val expiryDays: Long?
            get() {
            return refundDiscount
        }

        override val limit: Long?
            get() {
            return totalBonusPoint
        }

        override val updatedAt: OffsetDateTime?
            get() {
            // Cancel and payment dates are parsed with second precision, but createdAt reads the
            // receive plan date with the hour-only pattern yyyyMMddHH, so it expects that shorter
            // layout.
            return DateHolder.DateTimeUtils.parseDateTime(cancelDateRaw, "yyyyMMddHHmmss", true)
        }

        override val createdAt: OffsetDateTime?
            get() {
            return DateHolder.DateTimeUtils.parseDateTime(receivePlanDateRaw, "yyyyMMddHH", true)
        }

        override val balance: Long?
            get() {
            return totalPrice
        }

        override val cardName: String?
            get() {
            return groupName
        }

        override val code: String?
            get() {
            return thumbnailUrl
        }

        override val title: String?
            get() {
            return bonusPointText
        }

        override val state: PaymentMethod?
            get() {
            // A null payment type gives null without calling PaymentMethod.fromCode.
            return paymentTypeRaw?.let { PaymentMethod.fromCode(it) }
        }

        override val entries: List<HistoryDetail>?
            get() = historyDetails

        // ステータス"2"かつ受取予定日が当日以降の場合のみtrue
        override fun isOlderThan(currentDate: OffsetDateTime): Boolean {
            // Any status other than "2" returns false before the date is read. With status "2", a
            // missing or unparsable plan date also gives false. Only calendar dates are compared,
            // so a plan date on the same day as currentDate counts whatever its hour.
            if (tradeStatus != "2") return false

            return createdAt?.toLocalDate()?.let { !it.isBefore(currentDate.toLocalDate()) } ?: false
        }

        fun getCancelable(): Int? {
            return cancelable
        }

        override val isLocked: Boolean
            get() {
            // The comparison is against a literal 0, so a null cancelable value counts as locked,
            // as does any non-zero value such as 1.
            return getCancelable() != 0
        }

        override val isEnabled: Boolean
            get() {
            // Needs a non-zero refund amount (null counts as 0), a refund amount different from
            // the total discount price, and status "9". For example, refund 500 with discount
            // price 1000 and status "9" gives true, while refund 1000 against 1000 gives false. A
            // null discount price never equals a non-zero refund, so that check passes.
            return (minCount ?: 0L) != 0L && maxCount != minCount && isVerified
        }

        override val isVerified: Boolean
            get() {
            // Status "9" marks an entry as verified and "5" as premium; a null status is neither.
            return tradeStatus == "9"
        }

        override val isPremium: Boolean
            get() {
            return tradeStatus == "5"
        }

        override val cardType: String?
            get() {
            return reservationNumber
        }

        override val holderName: String?
            get() {
            return shopCode
        }

        override val issuedAt: Long?
            get() {
            return totalDiscount
        }

        override val note: String?
            get() {
            return telNo
        }

        override val cardStatus: String?
            get() {
            return pointCardType
        }

        override val deletedAt: OffsetDateTime?
            get() {
            return DateHolder.DateTimeUtils.parseDateTime(paymentDateRaw, "yyyyMMddHHmmss", true)
        }

        override val description: String?
            get() {
            return shopName
        }

        override val branch: String?
            get() {
            return kanaName
        }

        override val minCount: Long?
            get() {
            return refundAmount
        }

        override val maxCount: Long?
            get() {
            return totalDiscountPrice
        }

        override val offset: Long?
            get() {
            return refundAmountTotal
        }

        /**
         * Returns the same value as expiryDays, for callers that hold the concrete type.
         */
        fun getRefundDiscount(): Long? {
            return refundDiscount
        }

        /**
         * One product line of an order. The Gson fields map one to one onto the VelraLixRecord
         * getters, and category and the expiry flag are decoded when read.
         */
        class HistoryDetail : VelraLixRecord {
            @Expose
            @SerializedName("PRODUCT_CD")
            private var productCd: String? = null

            @Expose
            @SerializedName("PRODUCT_NAME")
            private var productName: String? = null

            @Expose
            @SerializedName("PRICE")
            private var price: Long? = null

            @Expose
            @SerializedName("COUNT")
            private var count: Int? = null

            @Expose
            @SerializedName("DISCOUNT")
            private var discount: Long? = null

            @Expose
            @SerializedName("DISCOUNT_PRICE")
            private var discountPrice: Long? = null

            @Expose
            @SerializedName("CATEGORY")
            private var categoryRaw: String? = null

            @Expose
            @SerializedName("NOEXPIRYFLG")
            private var noExpiryFlgRaw: String? = null

            @Expose
            @SerializedName("THUMBNAIL_URL")
            private var thumbnailUrl: String? = null

            override fun getCode(): String? {
                return productCd
            }

            override fun getLabel(): String? {
                return productName
            }

            fun getPrice(): Long? {
                return price
            }

            override fun getCount(): Int? {
                return count
            }

            override fun getState(): ItemCategory? {
                // The raw category string, which may be null, is passed straight to
                // ItemCategory.fromCode.
                return ItemCategory.fromCode(categoryRaw)
            }

            override fun getUrl(): String? {
                return thumbnailUrl
            }

            /**
             * Line amount is price times count, with each null taken as 0. A price of 120 with
             * count 3 returns 360, and a missing count returns 0. The Int count widens to Long in
             * the product.
             */
            override fun getTimestamp(): Long = (price ?: 0) * (count ?: 0)

            override val isUsable: Boolean
                get() = "1" == noExpiryFlgRaw
        }
    }

    /**
     * Names the codes "0" and "1"; "1" is the value isUsable treats as usable. code is declared
     * without val, so it is only a constructor parameter and no instance exposes it.
     */
    enum class ExpiryType(code: String) {
        NORMAL("0"),
        NO_EXPIRY("1");
    }
}
