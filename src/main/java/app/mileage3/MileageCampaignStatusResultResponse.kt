/*
 * Gson-filled campaign status response that exposes a success check, the campaign list and the
 * ErrorBody properties. The status stays a string: success means exactly "00", resultCodeString
 * returns it unchanged, and the numeric resultCode throws instead of converting it. Equality,
 * hashing and string output cover every parsed field, and the nested entries do the same over
 * their three fields.
 */
package app.mileage3

import app.error.ErrorBody
import auth.ResponseTextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MileageCampaignStatusResultResponse : ResponseTextHolder(), ErrorBody {

    /** API処理ステータス */
    @SerializedName("API_STATUS")
    @Expose
    private lateinit var apiStatus: String

    /** エラーメッセージ */
    @SerializedName("ERROR_MESSAGE")
    @Expose
    private var _errorMessage: String? = null

    /** KAI_ID */
    @SerializedName("KAI_ID")
    @Expose
    private lateinit var kaiId: String

    /** ローソンID */
    @SerializedName("LAWSON_ID")
    @Expose
    private lateinit var lawsonId: String

    /** キャンペーンリストの件数 */
    @SerializedName("CAMPAIGN_LIST_COUNT")
    @Expose
    private var campaignListCount = 0

    /** キャンペーンリスト */
    @SerializedName("CAMPAIGN_LIST")
    @Expose
    private var campaignList: List<MileageCampaignStatus>? = null
    /**
     * Null when CAMPAIGN_LIST is absent. campaignListCount is parsed separately and is used only
     * in equality, hashing and output.
     */
    fun getCampaignList(): List<MileageCampaignStatus>? {
        return campaignList
    }

    /**
     * API接続成否を判定
     * @return true:成功 false:失敗
     */
    fun isSuccess(): Boolean {
        // If API_STATUS never arrived, reading the lateinit apiStatus throws
        // UninitializedPropertyAccessException.
        return "00" == apiStatus
    }

    override val resultCode: Int get() {
        // Always throws IllegalAccessException, so callers must read resultCodeString instead.
        throw IllegalAccessException("API_STATUSは文字列のまま扱う")
    }

    override val errorMessage: String? get() {
        return _errorMessage
    }

    override val resultCodeString: String get() {
        return apiStatus
    }


    /**
     * kaiId and lawsonId are lateinit, so comparing a response that lacks either one throws
     * instead of returning false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MileageCampaignStatusResultResponse) {
            return false
        }

        if (apiStatus != other.apiStatus) {
            return false
        }

        // Compares through the errorMessage property, which returns _errorMessage.
        if (errorMessage != other.errorMessage) {
            return false
        }

        if (kaiId != other.kaiId) {
            return false
        }

        if (lawsonId != other.lawsonId) {
            return false
        }

        if (campaignListCount != other.campaignListCount) {
            return false
        }

        if (campaignList != other.campaignList) {
            return false
        }

        return true

    }

    override fun hashCode(): Int {

        // Folds the same fields that equals compares, multiplying by 31 at each step.
        // campaignListCount is added as is, and null fields add 0.
        var result = apiStatus.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + kaiId.hashCode()
        result = 31 * result + lawsonId.hashCode()
        result = 31 * result + campaignListCount
        result = 31 * result + (campaignList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MileageCampaignStatusResultResponse(" +
                "apiStatus=$apiStatus, " +
                "errorMessage=$errorMessage, " +
                "kaiId=$kaiId, " +
                "lawsonId=$lawsonId, " +
                "campaignListCount=$campaignListCount, " +
                "campaignList=$campaignList)"
    }

    /**
     * キャンペーン状態
     */
    class MileageCampaignStatus {

        /**
         * These are lateinit with private setters, so only Gson assigns them, and reading one that
         * the JSON lacked throws.
         */
        @SerializedName(value = "CAMPAIGN_ID")
        @Expose
        lateinit var campaignId: String
            private set

        @SerializedName(value = "ENTRY_STATUS")
        @Expose
        lateinit var entryStatus: String
            private set

        /**
         * Stays 0 when POINT_CNT is absent.
         */
        @SerializedName(value = "POINT_CNT")
        @Expose
        var pointCnt = 0L
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is MileageCampaignStatus) {
                return false
            }

            if (campaignId != other.campaignId) {
                return false
            }

            if (entryStatus != other.entryStatus) {
                return false
            }

            if (pointCnt != other.pointCnt) {
                return false
            }

            return true
        }

        override fun toString(): String {
            return "MileageCampaignStatus(campaignId=$campaignId, entryStatus=$entryStatus, pointCnt=$pointCnt)"
        }

        /**
         * pointCnt adds Long.hashCode, which is the XOR of its high and low 32 bits, so a count of
         * 5 adds 5.
         */
        override fun hashCode(): Int {
            var result = campaignId.hashCode()
            result = 31 * result + entryStatus.hashCode()
            result = 31 * result + pointCnt.hashCode()
            return result
        }
    }

    companion object {
    }
}
