/*
 * Holds an account-link response that Gson fills from JSON, extending the two-step auth response
 * and exposing its fields through MemberInfo. Every field is private and defaults to null, so a
 * key absent from the JSON leaves the matching MemberInfo property null.
 */
package app.login

import app.base.LidAuthTwoStepResponse
import app.captcha.base.MemberInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccountLinkData : LidAuthTwoStepResponse(), MemberInfo {

    @SerializedName("DOCOMO_ID")
    @Expose
    private var docomoId: String? = null

    @SerializedName("ENCRYPT_DOCOMO_ID")
    @Expose
    private var encryptDocomoId: String? = null

    @SerializedName("ENCRYPT_LID_SYS")
    @Expose
    private var encryptCytaNix: String? = null

    @SerializedName("ENCRYPT_PONTA_ID")
    @Expose
    private var encryptPontaId: String? = null

    @SerializedName("LID_SYS")
    @Expose
    private var cytaNix: String? = null

    @SerializedName("LINE_LINKED")
    @Expose
    private var lineLinked: Boolean? = null

    @SerializedName("PONTA_ID")
    @Expose
    private var pontaId: String? = null

    @SerializedName("USER_CODE")
    @Expose
    private var userCode: String? = null

    /**
     * Each MemberInfo override returns one stored field unchanged, so the pairing follows the
     * getters and not the property names: for example, memberId gives the ENCRYPT_LID_SYS value
     * and memberRank the USER_CODE value.
     */
    override val memberId: String? get() {
        return encryptCytaNix
    }

    override val memberName: String? get() {
        return docomoId
    }

    override val memberEmail: String? get() {
        return cytaNix
    }

    override val memberPhone: String? get() {
        return pontaId
    }

    override val isMemberActive: Boolean? get() {
        return lineLinked
    }

    override val memberGrade: String? get() {
        return encryptPontaId
    }

    override val memberRank: String? get() {
        return userCode
    }

    override val memberCode: String? get() {
        return encryptDocomoId
    }
}
