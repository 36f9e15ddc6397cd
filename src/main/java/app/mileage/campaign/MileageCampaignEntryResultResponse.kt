/*
 * Response to a campaign entry, read through the Gson-annotated keys API_STATUS, ERROR_MESSAGE,
 * CAMPAIGN_ID and LID_AUTH_PARAM. It meets ErrorBody through the string status: resultCodeString
 * returns API_STATUS, the numeric resultCode throws whenever it is read, and isSuccess is true
 * only for status "00". LidAuthParam mirrors the auth fields that the request sends.
 */
package app.mileage.campaign

import app.error.ErrorBody
import auth.ResponseTextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MileageCampaignEntryResultResponse : ResponseTextHolder(), ErrorBody {
    /**
     * lateinit: reading it before it is set, for example when the response lacks API_STATUS,
     * throws UninitializedPropertyAccessException. isSuccess, equals, hashCode and toString all
     * read it.
     */
    @SerializedName("API_STATUS") @Expose
    private lateinit var apiStatus: String

    @SerializedName("ERROR_MESSAGE") @Expose
    override var errorMessage: String? = null

    @SerializedName("CAMPAIGN_ID") @Expose
    private lateinit var campaignId: String

    @SerializedName("LID_AUTH_PARAM") @Expose
    private lateinit var lidAuthParam: String

    /**
     * Callers must use resultCodeString instead, because any read of this property throws
     * IllegalAccessException.
     */
    override val resultCode: Int
        get() = throw IllegalAccessException("API_STATUSは文字列のまま扱う")

    override val resultCodeString: String
        get() = apiStatus

    /**
     * Exact string match on "00"; any other status, such as "0" or " 00", counts as failure.
     */
    val isSuccess: Boolean
        get() = apiStatus == "00"

    override fun equals(other: Any?) = this === other || other is MileageCampaignEntryResultResponse && apiStatus == other.apiStatus && errorMessage == other.errorMessage && campaignId == other.campaignId && lidAuthParam == other.lidAuthParam

    override fun hashCode() = 31 * (31 * (31 * apiStatus.hashCode() + (errorMessage?.hashCode() ?: 0)) + campaignId.hashCode()) + lidAuthParam.hashCode()

    override fun toString(): String {
        return "MileageCampaignEntryResultResponse(apiStatus=$apiStatus, errorMessage=$errorMessage, campaignId=$campaignId, lidAuthParam=$lidAuthParam)"
    }

    companion object

    /**
     * Shape for reading the auth parameter fields. MAIL_ADDRESS, PASSWORD and REQUEST_STR are
     * lateinit, and the other fields default to null.
     */
    internal class LidAuthParam {
        @SerializedName("MAIL_ADDRESS") @Expose
        private lateinit var mailAddress: String

        @SerializedName("PASSWORD") @Expose
        private lateinit var password: String

        @SerializedName("PONTA_AUTH_FLG") @Expose
        private var pontaAuthFlg: String? = null

        @SerializedName("REQUEST_STR") @Expose
        private lateinit var requestStr: String

        @SerializedName("CARD_TYPE") @Expose
        private var cardType: String? = null

        @SerializedName("MEMBER_ID") @Expose
        private var memberId: String? = null

        @SerializedName("SEND_TIME") @Expose
        private var sendTime: String? = null

        override fun equals(other: Any?) =
            this === other || other is LidAuthParam && mailAddress == other.mailAddress && password == other.password && pontaAuthFlg == other.pontaAuthFlg && requestStr == other.requestStr && cardType == other.cardType && memberId == other.memberId && sendTime == other.sendTime

        override fun hashCode() = 31 * (31 * (31 * (31 * (31 * (31 * mailAddress.hashCode() + password.hashCode()) + (pontaAuthFlg?.hashCode() ?: 0)) + requestStr.hashCode()) + (cardType?.hashCode() ?: 0)) + (memberId?.hashCode() ?: 0)) + (sendTime?.hashCode() ?: 0)

        override fun toString(): String {
            return "LidAuthParam(mailAddress=$mailAddress, password=$password, pontaAuthFlg=$pontaAuthFlg, requestStr=$requestStr, cardType=$cardType, memberId=$memberId, sendTime=$sendTime)"
        }
    }
}
