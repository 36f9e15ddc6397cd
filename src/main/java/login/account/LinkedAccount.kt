/*
 * Receives account-link fields from a LidAuthResponse-based reply, all nullable and filled by
 * Gson, and exposes them only through CardInfo overrides, each of which returns one stored field
 * under a card-style name.
 */
package login.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.base.LidAuthResponse

import app.captcha.base.CardInfo

/**
 * アカウント連携情報
 */
class LinkedAccount : LidAuthResponse(), CardInfo {
    @Expose
    @SerializedName("DOCOMO_ID")
    private var docomoId: String? = null

    @Expose
    @SerializedName("ENCRYPT_DOCOMO_ID")
    private var encryptDocomoId: String? = null

    @Expose
    @SerializedName("ENCRYPT_LID_SYS")
    private var encryptCytaNix: String? = null

    @Expose
    @SerializedName("ENCRYPT_PONTA_ID")
    private var encryptPontaId: String? = null

    @Expose
    @SerializedName("LID_SYS")
    private var cytaNix: String? = null

    @Expose
    @SerializedName("LINE_LINKED")
    private var lineLinked: Boolean? = null

    @Expose
    @SerializedName("PONTA_ID")
    private var pontaId: String? = null

    @Expose
    @SerializedName("SESSION_KEY")
    private var sessionKey: String? = null

    /**
     * cardName returns ENCRYPT_LID_SYS and cardNumber returns DOCOMO_ID; these getters only read,
     * so a value missing from the response stays null.
     */
    override val cardName: String? get() = encryptCytaNix

    override val cardNumber: String? get() = docomoId

    /**
     * LID_SYS
     */
    override val cardCode: String? get() = cytaNix

    /**
     * Ponta IDs
     */
    override val expiryDate: String? get() = pontaId

    /**
     * isActive returns LINE_LINKED, issuer returns ENCRYPT_PONTA_ID, status returns
     * ENCRYPT_DOCOMO_ID and cardId returns SESSION_KEY, and each is null when its field is
     * missing.
     */
    override val isActive: Boolean? get() = lineLinked
    override val issuer: String? get() = encryptPontaId
    override val status: String? get() = encryptDocomoId
    override val cardId: String? get() = sessionKey
}
