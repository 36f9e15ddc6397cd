/*
 * Models a self-pay trade history reply that Gson parses from JSON into a list of trade records,
 * each with nested line items. Each trade presents itself through the PaymentRecord interface by
 * mapping raw fields onto its properties and by deriving state from TRADE_STATUS and TRADE_DATE.
 * Fields are private or privately settable, so their values come only from parsing.
 */
package app.selfpay.history

import app.model.PaymentDetail
import app.model.PaymentRecord
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayResponse
import jp.co.lorrovia.utils.DateTimeUtils
import java.util.Date
import java.util.concurrent.TimeUnit

class SelfPayHistoryResponse : SelfPayResponse() {

  @SerializedName("HISTORY")
  @Expose
  var historyItem : List<TradeHistoryItem>? = null
    private set

  class TradeHistoryItem : PaymentRecord{
    @SerializedName("HISTORY_DETAIL")
    @Expose
    private var historyDetail : List<TradeDetailItem>? = null //商品

    @SerializedName("MEMBER_ID_UNDER4")
    @Expose
    private var memberIdUnder4 : String? = null

    @SerializedName("PAYMENT_TYPE")
    @Expose
    private var paymentType : String? = null //paymentType

    @SerializedName("SHOP_ADDRESS")
    @Expose
    private var shopAddress : String? = null //店舗の番地

    @SerializedName("SHOP_CODE")
    @Expose
    private var shopCode : String? = null

    @SerializedName("SHOP_NAME")
    @Expose
    override var storeAddress : String? = null
      private set

    @SerializedName("SHOP_TEL_NO")
    @Expose
    private var shopTelNo : String? = null

    @SerializedName("TOTAL_PRICE")
    @Expose
    private var totalPrice : Long? = null //合計金額

    @SerializedName("TOTAL_PRICE_WITHOUT_TAX")
    @Expose
    private var totalPriceWithoutTax : Long? = null

    @SerializedName("TRADE_DATE")
    @Expose
    private var tradeDate : String? = null

    @SerializedName("TRADE_ID")
    @Expose
    override var tradeId : Long? = null
      private set

    @SerializedName("TRADE_STATUS")
    @Expose
    private var tradeStatus : String? = null

    class TradeDetailItem : PaymentDetail {

      @SerializedName("AUTH_CODE")
      @Expose
      private var authCode : String? = null

      @SerializedName("COUNT")
      @Expose
      private var count : Long? = null

      @SerializedName("CREDIT_NO")
      @Expose
      private var creditNo : String? = null

      @SerializedName("PRICE")
      @Expose
      private var price : Long? = null

      @SerializedName("PRICE_WITHOUT_TAX")
      @Expose
      private var priceWithoutTax : Long? = null

      @SerializedName("PRODUCT_NAME")
      @Expose
      private var productName : String? = null
    }

    /**
     * Interface properties map onto raw fields as written, so transactionId yields SHOP_CODE,
     * gatewayCode the unformatted TRADE_DATE and storeTel TRADE_STATUS.
     */
    override val transactionId get() = shopCode
    /**
     * Null when TRADE_DATE is missing; otherwise DateTimeUtils reformats the date with a pattern
     * giving year, month, day, weekday and 24-hour time.
     */
    override val storeName get() =
      tradeDate?.let { DateTimeUtils.convertDateFormat(it, "yyyy年M月d日(E) HH:mm") }
    override val gatewayCode get() = tradeDate
    override val cashBackStoreFlag get() = totalPrice
    /**
     * Status codes 2 and 4 count as reserved; any other value, including null, gives false.
     */
    override fun isReserved() = tradeStatus == "2" || tradeStatus == "4"
    // True when the trade date can't be parsed or more than 60 minutes have passed since it
    override fun isCashBack(): Boolean {
      val orderTime = DateTimeUtils.parseDateTime(tradeDate, "yyyyMMddHHmmss", true) ?: return true
      val orderDate = Date.from(orderTime.toInstant())
      // The test is strictly greater than 3,600,000 ms: a trade at 10:00:00 gives false at exactly
      // 11:00:00 and true from 11:00:00.001.
      return System.currentTimeMillis() - orderDate.time > TimeUnit.MINUTES.toMillis(60)
    }

    override val storeTel get() = tradeStatus
    override fun isSameStore(item: PaymentRecord) = this === item
    /**
     * TradeHistoryItem does not override equals, so == here falls back to the same reference check
     * as isSameStore.
     */
    override fun isSameTrade(item: PaymentRecord) = this == item
  }
}
