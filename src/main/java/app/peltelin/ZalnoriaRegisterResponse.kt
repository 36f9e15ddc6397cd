/*
 * Gson model of a register reply that maps the updateKind code onto Toggleable flags and exposes
 * tokenTicket as the label. isSuccess tests resultCode, and equals, hashCode and toString all use
 * the same three parsed fields.
 */
package app.peltelin

import app.bluetooth.Toggleable
import jp.co.lorrovia.data.scenes.zalnoria.api.ApiBase

class ZalnoriaRegisterResponse : ApiBase(), Toggleable {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("resultCode")
    lateinit var resultCode: String
        private set
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("updateKind")
    private var updateKind: Int? = null
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("tokenTicket")
    private var tokenTicket: String? = null

    /**
     * True only for the exact string "000".
     */
    val isSuccess: Boolean
        get() = resultCode == "000"

    // Toggleable
    override val isEnabled: Boolean
        get() = updateKind != null && (updateKind == 0) || (updateKind == 1)
    /**
     * Each remaining flag tests one code: 3 visible, 2 selected, 4 ready; codes outside 0 to 4
     * leave every flag false.
     */
    override val isVisible: Boolean
        get() = updateKind != null && updateKind == 3
    override val isSelected: Boolean
        get() = updateKind != null && updateKind == 2
    override val label: String?
        get() = tokenTicket
    override val isReady: Boolean
        get() = updateKind != null && updateKind == 4

    override fun toString(): String {
        return "ZalnoriaRegisterResponse(resultCode=$resultCode, updateKind=$updateKind, tokenTicket=$tokenTicket)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalnoriaRegisterResponse) return false
        if (resultCode != other.resultCode) return false
        if (updateKind != other.updateKind) return false
        return tokenTicket == other.tokenTicket
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31, using 0 for nulls, matching the fields equals
        // compares.
        var result = resultCode.hashCode()
        result = result * 31 + (updateKind?.hashCode() ?: 0)
        result = result * 31 + (tokenTicket?.hashCode() ?: 0)
        return result
    }

    companion object
}
