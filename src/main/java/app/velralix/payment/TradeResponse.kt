/*
 * Holds the result of a store-pickup trade application: the trade time, any out-of-stock products
 * and a redirect URL. responseData turns the inherited resultCode into the matching PaymentResult
 * case, which wraps this response. An unknown code returns the response itself.
 */
package app.velralix.payment

import app.error.ErrorBody
import clickcollect.PaymentResult
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.velralix.api.VelraLixResponse

/**
 * ＜店舗受取用決済＞
 * 取引申込結果
 */
class TradeResponse: VelraLixResponse() {
    /**
     * 取引日時
     */
    @Expose
    @SerializedName("TRADE_DATE")
    val tradeDate: String? = null

    /**
     * 欠品リスト
     */
    @Expose
    @SerializedName("STOCKOUT_LIST")
    val stockOutList: List<StockOutItem>? = null

    /**
     * The redirect URL sent back with the trade result, kept as a string exactly as received.
     */
    @Expose
    @SerializedName("REDIRECT_URL")
    val redirectUrl: String? = null

    /**
     * 結果コードに対応する結果を返す（該当なしの場合は自身）
     */
    override val responseData: ErrorBody get() {
        // This is worked out for every code but used only by code 17. Entries without a product
        // code are dropped, so [A, null] becomes ["A"].
        val productIds = stockOutList?.mapNotNull { it.productCode }
        // Each listed code maps to exactly one case. Codes 7, 8, 12, 21 to 98 and any others fall
        // to else and return this.
        return when (resultCode) {
            1 -> PaymentResult.Unauthorized(this)
            2 -> PaymentResult.Invalid(this)
            3 -> PaymentResult.Conflict(this)
            4 -> PaymentResult.Captured(this)
            5 -> PaymentResult.Voided(this)
            6 -> PaymentResult.Authorized(this)
            9 -> PaymentResult.Success(this)
            10 -> PaymentResult.Pending(this)
            11 -> PaymentResult.TimedOut(this)
            13 -> PaymentResult.Refused(this)
            14 -> PaymentResult.Cancelled(this)
            15 -> PaymentResult.Failed(this)
            16 -> PaymentResult.Refunded(this)
            // A missing stock-out list gives an empty product list rather than null.
            17 -> PaymentResult.OutOfStock(this, productIds ?: emptyList())
            18 -> PaymentResult.Rejected(this)
            19 -> PaymentResult.Unknown(this)
            20 -> PaymentResult.Expired(this)
            99 -> PaymentResult.Limited(this)
            else -> this
        }
    }

    /**
     * One out-of-stock product. stockOutCount is parsed but not read by responseData.
     */
    class StockOutItem {
        /**
         * 商品CD
         */
        @Expose
        @SerializedName("PRODUCT_CD")
        var productCode: String? = null

        /**
         * 欠品数
         */
        @Expose
        @SerializedName("STOCKOUT_COUNT")
        var stockOutCount: Long? = null
    }
}
