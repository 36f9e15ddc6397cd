/*
 * Holds a withdrawal API response whose single result code, set by Gson, drives its Checkable
 * state, equality, hash and text form.
 */
package app.zalnoria

import app.bluetooth.Checkable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.zalnoria.api.ApiBase

class WithdrawResponse : ApiBase(), Checkable {

    @SerializedName("resultCode")
    @Expose
    lateinit var resultCode: String
        private set

    /**
     * Since resultCode is lateinit, reading this, equals, hashCode or toString before Gson sets it
     * throws UninitializedPropertyAccessException.
     */
    override val isChecked: Boolean
        get() = resultCode == "000"

    override fun toString(): String {
        return "ZalnoriaWithdrawResponse(resultCode=$resultCode)"
    }

    override fun hashCode(): Int {
        return resultCode.hashCode()
    }

    /**
     * Broader than isChecked: it accepts "100" as well as "000".
     */
    fun isResultAccepted(): Boolean {
        return resultCode == "000" || resultCode == "100"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WithdrawResponse) return false

        if (resultCode != other.resultCode) {
            return false
        }

        return true
    }

    companion object
}
