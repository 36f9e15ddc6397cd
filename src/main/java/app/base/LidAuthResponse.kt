/*
 * Gson base for LID responses that keeps the result as text. ErrorBody's message comes from
 * LID_ERR_MESSAGE and its string code from LID_RESULT. The integer code is refused, and success
 * means the result is exactly "0".
 */
package app.base

import app.error.ErrorBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** LID連携APIのレスポンスのベース */
abstract class LidAuthResponse : ErrorBody {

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
     * Any read of this property throws IllegalAccessException, so ErrorBody callers must use
     * resultCodeString instead.
     */
    override val resultCode: Int
        get() {
            throw IllegalAccessException("確認コードチェックAPIのレスポンスコードは文字列のまま扱う")
        }

    /**
     * A null result becomes an empty string here.
     */
    override val resultCodeString: String
        get() = lidResult ?: ""

    /**
     * 結果が成功か？
     * @return 0なら成功
     */
    fun isSuccess(): Boolean = "0" == lidResult

    val holderName: String?
        get() = lidResult

    internal companion object Constants
}
