package app.payment2

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

import app.model.PaymentResult

/**
 * トランザクション データ
 */
class SelfPayTradeItem(
    @c("TRADE_ID")
    @a_2
    private var tradeId: String,
    @c("SHOP_CODE")
    @a_2
    private var shopCode: String,
    @c("TRADE_DATE")
    @a_2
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

    /**
     * Two items are equal only when tradeId, shopCode and tradeDate all match.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is SelfPayTradeItem -> false
        tradeId != other.tradeId -> false
        shopCode != other.shopCode -> false
        tradeDate != other.tradeDate -> false
        else -> true
    }

    /**
     * Computes (31 * hash(tradeId) + hash(shopCode)) * 31 + hash(tradeDate), using the same fields
     * as equals.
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
