/*
 * Gson base for LID two-step authentication responses that keeps the result as text. ErrorBody
 * reads its message from LID_ERR_MESSAGE and its string code from LID_RESULT. isAccepted is true
 * only for "0" or "1", so null or any other value is rejected.
 */
package app.base

import app.error.ErrorBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** LID連携の2段階認証APIのレスポンスのベース */
abstract class LidAuthTwoStepResponse : ErrorBody {

    /** 結果 */
    @SerializedName("LID_RESULT")
    @Expose
    private var lidResult: String? = null

    /** エラーコード */
    @SerializedName("LID_ERR_CODE")
    @Expose
    private var lidErrCode: String? = null

    /** エラーメッセージ */
    @SerializedName("LID_ERR_MESSAGE")
    @Expose
    private var lidErrMessage: String? = null

    override val errorMessage: String?
        get() = lidErrMessage

    /**
     * Every read throws IllegalAccessException, so callers must use resultCodeString for this
     * response.
     */
    override val resultCode: Int
        get() {
            throw IllegalAccessException("ミドリマートID2段階認証APIのレスポンスコードは文字列のまま扱う")
        }

    /**
     * A missing result yields an empty string instead of null.
     */
    override val resultCodeString: String
        get() = lidResult ?: ""

    val memberAddress: String?
        get() = lidResult

    /**
     * 結果が適正か？
     * @return 0または1ならtrue
     */
    fun isAccepted(): Boolean = "0" == lidResult
            || "1" == lidResult

    internal companion object Constants
}
