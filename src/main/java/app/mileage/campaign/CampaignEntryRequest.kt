/*
 * Builds the body of a campaign entry request: the campaign id plus an auth parameter that is
 * itself the text of a LidAuthRequest. The constructor formats the send time as yyyyMMddHHmmss. It
 * then wraps the credentials, card type and member id with the fixed request string SP_APPLI and
 * keeps the nested object's toString() result.
 */
package app.mileage.campaign

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import jp.co.lorrovia.utils.DateUtil

class CampaignEntryRequest(
    campaignId: String,
    mailAddress: String,
    password: String,
    cardType: String?,
    memberId: String?,
    sendTime: OffsetDateTime
) : JsonBean() {
    @SerializedName("CAMPAIGN_ID") @Expose
    private val campaignId: String

    @SerializedName("LID_AUTH_PARAM") @Expose
    private val lidAuthParam: String

    init {
        this.campaignId = campaignId
        // The nested request is turned into text once, here. LID_AUTH_PARAM therefore holds a
        // string rather than a nested object.
        lidAuthParam = LidAuthRequest(mailAddress, password, "SP_APPLI", cardType, memberId, DateUtil.formatOrNull("yyyyMMddHHmmss", sendTime)).toString()
    }

    companion object

    class LidAuthRequest(
        mailAddress: String,
        password: String,
        requestStr: String,
        cardType: String?,
        memberId: String?,
        sendTime: String?
    ) : JsonBean() {
        // Declared in this order to keep the serialized field order.
        @SerializedName("MAIL_ADDRESS") @Expose
        private val mailAddress: String = mailAddress

        @SerializedName("PASSWORD") @Expose
        private val password: String = password

        /**
         * Constant value "1" on every request; no constructor parameter changes it.
         */
        @SerializedName("PONTA_AUTH_FLG") @Expose
        private val pontaAuthFlg: String? = "1"

        @SerializedName("REQUEST_STR") @Expose
        private val requestStr: String = requestStr

        @SerializedName("CARD_TYPE") @Expose
        private val cardType: String? = cardType

        @SerializedName("MEMBER_ID") @Expose
        private val memberId: String? = memberId

        @SerializedName("SEND_TIME") @Expose
        private val sendTime: String? = sendTime
    }
}
