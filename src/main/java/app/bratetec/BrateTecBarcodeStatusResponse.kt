/*
 * Gson-mapped reply to a barcode status query. The top-level result code is read through isSuccess
 * and isError, and a nested entity carries high-balance precaution text and its URL.
 */
package app.bratetec

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BrateTecBarcodeStatusResponse(
    @Expose @SerializedName("result") private val result : String?,
    @Expose @SerializedName("message") private val message : String?,
    @Expose @SerializedName("entity") private val entity : HighBalanceEntity?
) {

    fun getEntity(): HighBalanceEntity? {
        return entity
    }

    fun getMessage(): String? {
        return message
    }

    fun getResult(): String? {
        return result
    }

    /**
     * True only when result is exactly "0"; a null or any other code gives false.
     */
    val isSuccess: Boolean
        get() {
            return ("0" == result)
        }

    /**
     * Checks "1" alone, so a result such as "2" or null makes both isSuccess and isError false.
     */
    val isError: Boolean
        get() {
            return ("1" == result)
        }

    override fun toString(): String {
        return "BrateTecBarcodeStatusResponse(result=$result, message=$message, entity=$entity)"
    }

    /**
     * Filled by Gson from the "entity" object; either string may be null if its key is absent.
     */
    data class HighBalanceEntity(
        @Expose @SerializedName("highBalancePrecautions") private val highBalancePrecautions : String?,
        @Expose @SerializedName("highBalancePrecautionsUrl") private val highBalancePrecautionsUrl : String?
    ) {

        fun getHighBalancePrecautions(): String? {
            return highBalancePrecautions
        }

        fun getHighBalancePrecautionsUrl(): String? {
            return highBalancePrecautionsUrl
        }

        override fun toString(): String {
            val sb = StringBuilder("Entity(")
            sb.append("highBalancePrecautions=").append(highBalancePrecautions)
            sb.append(", highBalancePrecautionsUrl=").append(highBalancePrecautionsUrl)
            sb.append(')')
            return sb.toString()
        }
    }
}
