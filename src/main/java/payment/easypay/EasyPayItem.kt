/*
 * Holds one EasyPay entry read by Gson, with equals, hashCode and toString built from all three of
 * its string fields.
 */
package payment.easypay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * EasyPay一覧情報の1件分のレスポンス。
 */
class EasyPayItem {
    @SerializedName("easypay_no")
    @Expose
    lateinit var easypayNo: String
        /**
         * The private setters leave Gson's reflection as the only writer. Reading any of the three
         * fields before it is set throws UninitializedPropertyAccessException, and that includes
         * calls to equals, hashCode and toString.
         */
        private set

    /** 表示順序。  */
    @SerializedName("disp_order")
    @Expose
    lateinit var dispOrder: String
        private set

    @SerializedName("pay_name")
    @Expose
    lateinit var payName: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EasyPayItem) return false

        if (easypayNo != other.easypayNo) return false
        if (dispOrder != other.dispOrder) return false
        if (payName != other.payName) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in order with multiplier 31, so for field hashes a, b and c the result
        // is 31*(31*a + b) + c, which wraps around on Int overflow.
        var result = easypayNo.hashCode()
        result = 31 * result + dispOrder.hashCode()
        result = 31 * result + payName.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append("EasyPayListInfoResponseItem(")
            .append("easypayNo=")
            .append(easypayNo)
            .append(", ")
            .append("dispOrder=")
            .append(dispOrder)
            .append(", ")
            .append("payName=")
            .append(payName)
            .append(")")
            .toString()
    }
}
