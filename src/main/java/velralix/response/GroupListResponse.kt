/*
 * Models a group-list reply that Gson fills from the JSON keys named in @SerializedName, holding a
 * full group list and a recent-group list. Each VelraLixGroup and its GroupProduct entries keep
 * raw JSON strings and numbers in private fields and expose them only through VelraLixOrder and
 * PointHistoryItem properties, so callers see whatever field each property is wired to, whatever
 * the names suggest. Date properties are parsed again from the raw strings on every access. Time
 * checks compare a given or current instant against those parsed windows. responseData turns
 * result codes 9 and 99 into payment rejections.
 */
package velralix.response

import app.error.ErrorBody
import clickcollect.VelraLixOrder
import clickcollect.ClickListener
import clickcollect.ItemCategory
import clickcollect.PaymentRejection
import clickcollect.PointHistoryItem
import clickcollect.PointHistoryItem.ExpiryStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.velralix.api.VelraLixResponse
import jp.co.lorrovia.utils.DateTimeUtils
import java.time.OffsetDateTime

class GroupListResponse : VelraLixResponse() {
    /**
     * Stays null when the reply has no GROUP_LIST key, since Gson sets the field reflectively only
     * for keys that are present.
     */
    @Expose
    @SerializedName("GROUP_LIST")
    val groupList: List<VelraLixGroup>? = null

    @Expose
    @SerializedName("RECENT_GROUP_LIST")
    val recentGroupList: List<RecentGroup>? = null

    enum class GroupType {
        OTHER,
        EVENT
    }

    /**
     * Keeps only the thumbnail and detail URLs of a RECENT_GROUP_LIST entry, both private and with
     * no accessor in this class.
     */
    class RecentGroup : ClickListener {
        @SerializedName("THUMBNAIL_URL")
        @Expose
        private var thumbnailUrl: String? = null

        @SerializedName("DETAIL_URL")
        @Expose
        private var detailUrl: String? = null
    }

    /**
     * Adapts one GROUP_LIST entry to VelraLixOrder by routing each interface property to a raw
     * field, and the pairings do not follow the names: description returns MAP_PATTERN_ID,
     * sequence returns MAX_COUNT and version returns MAX_AMOUNT.
     */
    class VelraLixGroup : VelraLixOrder {
        @SerializedName("GROUP_ID")
        @Expose
        override val groupId: String? = null

        @SerializedName("GROUP_NAME")
        @Expose
        private var groupName: String? = null

        @SerializedName("MAX_AMOUNT")
        @Expose
        private var maxAmount: Long? = null

        @SerializedName("RECEIVE_START_TIME")
        @Expose
        private var receiveStartTime: Int? = null

        /**
         * The getters below fix the expected shapes of these raw strings: RESERVE_START as
         * yyyyMMddHH, RECEIVE_START and RECEIVE_END as yyyyMMdd, and RESERVE_END as yyyyMMddHH
         * before padding.
         */
        @SerializedName("RECEIVE_START")
        @Expose
        private var receiveStartRaw: String? = null

        @SerializedName("RECEIVE_END")
        @Expose
        private var receiveEndRaw: String? = null

        @SerializedName("RESERVE_START")
        @Expose
        private var reserveStartRaw: String? = null

        @SerializedName("RESERVE_END")
        @Expose
        private var reserveEndRaw: String? = null

        @SerializedName("LIST_URL")
        @Expose
        private var groupImageUrl: String? = null

        @SerializedName("THUMBNAIL_URL")
        @Expose
        private var thumbnailUrl: String? = null

        @SerializedName("PRODUCT_DISPLAY_CATEGORY_LIST")
        @Expose
        private var productDisplayCategories: List<String>? = null

        @SerializedName("PRODUCT_LIST")
        @Expose
        private var productList: List<GroupProduct>? = null

        @SerializedName("MAP_PATTERN_ID")
        @Expose
        private var mapPatternId: String? = null

        @SerializedName("BONUSPOINT_TEXT")
        @Expose
        private var bonusPointText: String? = null

        @SerializedName("DETAIL_URL")
        @Expose
        private var detailUrl: String? = null

        @SerializedName("MAX_COUNT")
        @Expose
        private var maxCount: Long? = null

        @SerializedName("EVENT_FLG")
        @Expose
        private var eventFlgRaw: String? = null

        override val sequence: Long?
            get() = maxCount

        override val title: String?
            get() = groupName

        override val name: String?
            get() = groupName

        override val description: String?
            get() = mapPatternId

        /**
         * Null when there is no product list and false for an empty one. It is true as soon as one
         * product has a positive bonus point amount, with a missing amount counted as zero.
         */
        override val isActive: Boolean?
            get() = items?.any { (it.pointBalance ?: 0L) > 0L }

        override val startDate: OffsetDateTime?
            get() = reserveStartRaw?.let { DateTimeUtils.parseDateTime(it, "yyyyMMddHH", true) }

        override val endDate: OffsetDateTime?
            get() = receiveStartRaw?.let { DateTimeUtils.parseDateTime(it, "yyyyMMdd", true) }

        /**
         * True when currentDate lies in the window from startDate (RESERVE_START) to createdAt
         * (end of the RESERVE_END hour). If either bound is missing, the early return gives false
         * rather than throwing.
         */
        override fun isExpiredAt(currentDate: OffsetDateTime): Boolean {
            return DateTimeUtils.isInRange(currentDate, startDate ?: return false, createdAt ?: return false)
        }

        override val updatedAt: OffsetDateTime?
            get() = receiveEndRaw?.let { DateTimeUtils.parseDateTime(it, "yyyyMMdd", true) }

        /**
         * Padding the ten-digit hour stamp with 5959 makes it the fourteen digits that
         * yyyyMMddHHmmss expects, pointing at the last second of that hour.
         */
        override val createdAt: OffsetDateTime?
            get() = reserveEndRaw?.let { "$it" + "5959" }?.let { DateTimeUtils.parseDateTime(it, "yyyyMMddHHmmss", true) }

        override val code: String?
            get() = detailUrl

        override val version: Long?
            get() = maxAmount

        override val quantity: Int?
            get() = receiveStartTime

        override val label: String?
            get() = bonusPointText

        override val items: List<GroupProduct>?
            get() = productList

        override fun selectItems(products: ArrayList<PointHistoryItem>): List<String> {
            val displayCategories = productDisplayCategories ?: return emptyList()
            // Keep only the display categories that occur among the given products
            val productCategories = products.mapNotNull { it.receiptNumber }
            // The result keeps the order and any duplicates of productDisplayCategories. Matching
            // uses receiptNumber, which GroupProduct fills from PRODUCT_DISPLAY_CATEGORY, and each
            // check scans the whole product category list.
            return displayCategories.filter { productCategories.contains(it) }
        }

        val thumbnail: String?
            get() = thumbnailUrl

        /**
         * Strictly later than the end of the reservation window. It is false when RESERVE_END is
         * missing, so such a group never counts as past.
         */
        override fun isAfter(currentDate: OffsetDateTime): Boolean {
            return currentDate.isAfter(createdAt ?: return false)
        }

        /**
         * Strictly earlier than RESERVE_START. It is false when that start is missing, so such a
         * group never counts as upcoming.
         */
        override fun isBefore(currentDate: OffsetDateTime): Boolean {
            return currentDate.isBefore(startDate ?: return false)
        }

        /**
         * Adapts one PRODUCT_LIST entry to PointHistoryItem, again without matching names to
         * sources: productName returns the thumbnail URL, storeName returns PRODUCT_CD and
         * productCode returns COUPON_CD.
         */
        class GroupProduct : PointHistoryItem {
            @SerializedName("PRODUCT_CD")
            @Expose
            private var productCodeValue: String? = null

            @SerializedName("PRODUCT_NAME")
            @Expose
            private var productNameValue: String? = null

            @SerializedName("PRODUCT_RESERVE_START")
            @Expose
            private var productReserveStartRaw: String? = null

            @SerializedName("PRODUCT_RESERVE_END")
            @Expose
            private var productReserveEndRaw: String? = null

            @SerializedName("BONUSPOINT_AMOUNT")
            @Expose
            private var bonusPointAmount: Long? = null

            @SerializedName("NOT_SALE")
            @Expose
            var notSale: String? = null
                private set

            @SerializedName("BONUSPOINT_START")
            @Expose
            private var bonusPointStartRaw: String? = null

            @SerializedName("BONUSPOINT_END")
            @Expose
            private var bonusPointEndRaw: String? = null

            @SerializedName("PRICE")
            @Expose
            private var price: Long? = null

            @SerializedName("CATEGORY")
            @Expose
            private var categoryRaw: String? = null

            @SerializedName("THUMBNAIL_URL")
            @Expose
            private var thumbnailUrl: String? = null

            @SerializedName("DETAIL_URL")
            @Expose
            private var detailUrl: String? = null

            @SerializedName("PRODUCT_DISPLAY_CATEGORY")
            @Expose
            private var productDisplayCategory: String? = null

            @SerializedName("DISCOUNT_AMOUNT")
            @Expose
            private var discountAmount: Long? = null

            @SerializedName("DISCOUNT_START")
            @Expose
            private var discountStartRaw: String? = null

            @SerializedName("DISCOUNT_END")
            @Expose
            private var discountEndRaw: String? = null

            @SerializedName("COUPON_CD")
            @Expose
            private var couponCode: String? = null

            override val productCode: String?
                get() = couponCode

            override val productName: String?
                get() = thumbnailUrl

            override val storeName: String?
                get() = productCodeValue

            // The product entries carry no store, so there is no store code to report.
            override val storeCode: String?
                get() = null

            override val receiptNumber: String?
                get() = productDisplayCategory

            override val displayName: String?
                get() = productNameValue

            override val cardNumber: String?
                get() = detailUrl

            override val pointBalance: Long?
                get() = bonusPointAmount

            override val category: ItemCategory?
                get() = ItemCategory.fromCode(categoryRaw)

            override val purchaseDate: OffsetDateTime?
                get() = productReserveStartRaw?.let { DateTimeUtils.parseDateTime(it, "yyyyMMddHH", true) }

            /**
             * PRODUCT_RESERVE_END is padded like the group's RESERVE_END, giving the last second
             * of the stated hour.
             */
            override val expiryDate: OffsetDateTime?
                get() = productReserveEndRaw?.let { DateTimeUtils.parseDateTime("$it" + "5959", "yyyyMMddHHmmss", true) }

            override val expiryStatus: ExpiryStatus
                get() {
                    // Reads the clock separately for each comparison. A missing expiry date yields
                    // After at once. Once the expiry check passes, a missing purchase date yields
                    // Before. Only with both dates present and now between them is the status
                    // Within.
                    return if (OffsetDateTime.now().isAfter(expiryDate ?: return ExpiryStatus.After)) ExpiryStatus.After
                    else if (OffsetDateTime.now().isBefore(purchaseDate ?: return ExpiryStatus.Before)) ExpiryStatus.Before
                    else ExpiryStatus.Within
                }

            /**
             * Any NOT_SALE value other than exactly "1", including a missing key, makes this true.
             */
            override val isExpired: Boolean
                get() = notSale != "1"

            override val pointsEarned: Long?
                get() = discountAmount

            override val pointsUsed: Long?
                get() = price

            val discountStartDate: OffsetDateTime?
                get() = discountStartRaw?.let { DateTimeUtils.parseDateTime(it, "yyyyMMdd", true) }

            /**
             * Appending 235959 to the eight-digit yyyyMMdd day gives its last second, so the bonus
             * window runs through the whole end day, while the start is parsed from the bare day.
             */
            val bonusPointEndDate: OffsetDateTime?
                get() = bonusPointEndRaw?.let { DateTimeUtils.parseDateTime("$it" + "235959", "yyyyMMddHHmmss", true) }

            val bonusPointStartDate: OffsetDateTime?
                get() = bonusPointStartRaw?.let { DateTimeUtils.parseDateTime(it, "yyyyMMdd", true) }

            /**
             * True only when tradeStartDate is inside the bonus point window and the bonus amount
             * is positive. Any missing date or amount returns false through the early returns.
             */
            override fun isAfter(tradeStartDate: OffsetDateTime): Boolean {
                return DateTimeUtils.isInRange(
                    tradeStartDate,
                    bonusPointStartDate ?: return false,
                    bonusPointEndDate ?: return false
                ) && (bonusPointAmount ?: return false) > 0L
            }

            /**
             * Same pattern for the discount window, with the added need for a non-empty coupon
             * code. discountEndDate is declared below but is a getter, so it is evaluated at call
             * time.
             */
            override fun isBefore(tradeStartDate: OffsetDateTime): Boolean {
                return DateTimeUtils.isInRange(
                    tradeStartDate,
                    discountStartDate ?: return false,
                    discountEndDate ?: return false
                ) && (discountAmount ?: return false) > 0L && !couponCode.isNullOrEmpty()
            }

            val discountEndDate: OffsetDateTime?
                get() = discountEndRaw?.let { DateTimeUtils.parseDateTime("$it" + "235959", "yyyyMMddHHmmss", true) }
        }
    }

    /**
     * Result code 9 maps to RejectedPayment and 99 to UnknownRejection, each wrapping this
     * response. Any other code gives null from the when, and the elvis then returns the response
     * itself.
     */
    override val responseData: ErrorBody
        get() = when (resultCode) {
            9 -> PaymentRejection.RejectedPayment(this)
            99 -> PaymentRejection.UnknownRejection(this)
            else -> null
        } ?: this
}
