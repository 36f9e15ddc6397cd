/*
 * Builds the request body for a store-pickup payment trade application: the buyer, the pickup shop
 * and time, contact details and the expected total, with one TradeItem per product. Every value
 * comes in through the constructor and is stored in a private val, so no getters exist. Gson reads
 * these fields by reflection under the keys given in @SerializedName. Only memberId and memberType
 * may be null. Each TradeItem carries a product code, a count and an expected subtotal, and the
 * list is sent under TRADE_INFO.
 */
package app.velralix.payment

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ＜店舗受取用決済＞
 * 取引申込
 */
class TradeRequest(
    /**
     * 取引ID
     */
    @Expose @SerializedName("TRADE_ID") private val tradeId: Long,
    /**
     * 支払方法区分
     */
    @Expose @SerializedName("PAYMENT_TYPE") private val paymentType: String,
    /**
     * 会員ID
     */
    @Expose @SerializedName("MEMBER_ID") private val memberId: String?,
    /**
     * 会員区分
     */
    @Expose @SerializedName("MEMBER_TYPE") private val memberType: String?,
    /**
     * 取引情報
     */
    @Expose @SerializedName("TRADE_INFO") private val tradeInfo: List<TradeItem>,
    /**
     * 店舗コード
     */
    @Expose @SerializedName("SHOP_CODE") private val shopCode: String,
    /**
     * 店舗名
     */
    @Expose @SerializedName("SHOP_NAME") private val shopName: String,
    /**
     * 受取予定日時
     */
    @Expose @SerializedName("RECEIVE_PLAN_DATE") private val receivePlanDate: String,
    /**
     * メールアドレス
     */
    @Expose @SerializedName("MAIL_ADDRESS") private val mailAddress: String,
    /**
     * 電話番号
     */
    @Expose @SerializedName("TEL_NO") private val telNo: String,
    /**
     * カナ名
     */
    @Expose @SerializedName("KANA_NAME") private val kanaName: String,
    /**
     * 想定合計金額
     */
    @Expose @SerializedName("EXPECT_TOTAL_PRICE") private val expectTotalPrice: Long
) : JsonBean() {
    /**
     * 取引情報
     */
    class TradeItem(
        /**
         * 商品CD
         */
        @Expose @SerializedName("PRODUCT_CD") private val productCd: String,
        /**
         * 個数
         */
        @Expose @SerializedName("COUNT") private val count: Int,
        /**
         * 想定小計金額
         */
        @Expose @SerializedName("EXPECT_SUBTOTAL_PRICE") private val expectSubtotalPrice: Long
    ) : JsonBean()
    /**
     * The companion object has no members. It gives a receiver for extension functions declared on
     * TradeRequest.Companion.
     */
    companion object
}
