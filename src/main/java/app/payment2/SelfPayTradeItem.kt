/*
 * Carries one trade record parsed by Gson and presents it through PaymentResult, whose status,
 * transactionId and receiptCode return the trade ID, the shop code and the trade date
 * respectively.
 */
package app.payment2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.model.PaymentResult

/**
 * トランザクション データ
 */
class SelfPayTradeItem(
    @SerializedName("TRADE_ID")
    @Expose
    private var tradeId: String,
    @SerializedName("SHOP_CODE")
    @Expose
    private var shopCode: String,
    @SerializedName("TRADE_DATE")
    @Expose
    private var tradeDate: String
) : PaymentResult {

    /**
     * トランザクションID
     */
    override val status: String get() = tradeId

    /**
     * 店舗コード
     */
    override val transactionId: String get() = shopCode

    /**
     * 日時
     */
    override val receiptCode: String get() = tradeDate

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is SelfPayTradeItem -> false
        tradeId != other.tradeId -> false
        shopCode != other.shopCode -> false
        tradeDate != other.tradeDate -> false
        else -> true
    }

    /**
     * Combines the three fields in the usual 31-based way: if a, b and c are the hashes of
     * tradeId, shopCode and tradeDate, the result is (31a + b) * 31 + c, which stays consistent
     * with equals over the same three fields.
     */
    override fun hashCode(): Int = 31.times(tradeId.hashCode())
        .let { (shopCode.hashCode() + it) * 31 }
        .let { tradeDate.hashCode() + it }

    override fun toString(): String = StringBuilder()
        .append("SelfPaySelfPayLeaveQrCodeDataItemObject(tradeId=").append(tradeId)
        .append(", shopCode=").append(shopCode)
        .append(", tradeDate=").append(tradeDate)
        .append(')').toString()
}
