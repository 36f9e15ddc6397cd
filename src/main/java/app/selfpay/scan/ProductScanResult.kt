/*
 * Holds a parsed scan response with price, pre-tax price, product name and scan date, and exposes
 * it as a PaymentStatus. Any field missing from the JSON stays null.
 */
package app.selfpay.scan

import app.model.PaymentStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayResponse

class ProductScanResult : SelfPayResponse(), PaymentStatus {
    @Expose
    @SerializedName("PRICE")
    private var price: Long? = null

    @Expose
    @SerializedName("PRICE_WITHOUT_TAX")
    private var priceWithoutTax: Long? = null

    @Expose
    @SerializedName("PRODUCT_NAME")
    private var productName: String? = null

    @Expose
    @SerializedName("SCAN_DATE")
    private var scanDate: String? = null

    /**
     * Each PaymentStatus property reads one parsed field: receiptCode from productName, amount
     * from price, signature from scanDate, and completedTime from priceWithoutTax.
     */
    override val receiptCode: String? get() {
        return productName
    }

    override val amount: Long? get() {
        return price
    }

    override val signature: String? get() {
        return scanDate
    }

    override val completedTime: Long? get() {
        return priceWithoutTax
    }
}
