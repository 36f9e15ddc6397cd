/*
 * Gson payload for an SSO request with upper-case JSON keys. Callers fill it through setters,
 * while enablePontaAuth and setAppRequest write fixed values. equals, hashCode and toString all
 * cover the same seven fields, so two instances with equal contents compare and hash alike.
 */
package app.di.provider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LidSsoData() {
    @SerializedName("MAIL_ADDRESS")
    @Expose
    private var mailAddress: String? = null

    @SerializedName("PASSWORD")
    @Expose
    private var password: String? = null

    @SerializedName("PONTA_AUTH_FLG")
    @Expose
    private var pontaAuthFlg: String? = null

    @SerializedName("REQUEST_STR")
    @Expose
    private var requestStr: String? = null

    @SerializedName("CARD_TYPE")
    @Expose
    private var cardType: String? = null

    @SerializedName("MEMBER_ID")
    @Expose
    private var memberId: String? = null

    /**
     * A primitive Long, so it always has a value: it defaults to 0 and is serialized even if
     * setSendTime is never called.
     */
    @SerializedName("SEND_TIME")
    @Expose
    private var sendTime: Long = 0

    fun setCardType(cardType: String?) {
        this.cardType = cardType
    }

    fun setMailAddress(mailAddress: String?) {
        this.mailAddress = mailAddress
    }

    fun setMemberId(memberId: String?) {
        this.memberId = memberId
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    /**
     * Writes the fixed flag "1"; no method in this class sets it back to null.
     */
    fun enablePontaAuth() {
        pontaAuthFlg = "1"
    }

    /**
     * Writes the fixed request marker "SP_APPLI"; like the Ponta flag, this class never clears it.
     */
    fun setAppRequest() {
        requestStr = "SP_APPLI"
    }

    fun setSendTime(sendTime: Long) {
        this.sendTime = sendTime
    }

    /**
     * Compares fields in declaration order with null-aware ==, returning false at the first
     * mismatch; sendTime is compared last as a plain Long.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is LidSsoData) {
            return false
        } else {
            val other1 = other
            if (this.mailAddress != other1.mailAddress) {
                return false
            } else if (this.password != other1.password) {
                return false
            } else if (this.pontaAuthFlg != other1.pontaAuthFlg) {
                return false
            } else if (this.requestStr != other1.requestStr) {
                return false
            } else if (this.cardType != other1.cardType) {
                return false
            } else if (this.memberId != other1.memberId) {
                return false
            } else {
                return this.sendTime == other1.sendTime
            }
        }
    }

    /**
     * Combines the same seven fields as equals with multiplier 31, and a null field contributes 0,
     * so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result: Int = this.mailAddress?.hashCode() ?: 0
        result = result * 31 + (this.password?.hashCode() ?: 0)
        result = result * 31 + (this.pontaAuthFlg?.hashCode() ?: 0)
        result = result * 31 + (this.requestStr?.hashCode() ?: 0)
        result = result * 31 + (this.cardType?.hashCode() ?: 0)
        result = result * 31 + (this.memberId?.hashCode() ?: 0)
        return result * 31 + java.lang.Long.hashCode(this.sendTime)
    }

    override fun toString(): String {
        // Prints every field, password included, under the label LIDSSOData.
        return "LIDSSOData(mailAddress=" + this.mailAddress + ", password=" + this.password + ", pontaAuthFlg=" + this.pontaAuthFlg + ", requestStr=" + this.requestStr + ", cardType=" + this.cardType + ", memberId=" + this.memberId + ", sendTime=" + this.sendTime + ")"
    }
}
