/*
 * Gson base for LID responses that reads LID_ERR_CODE, LID_ERR_MESSAGE and LID_RESULT as nullable
 * strings. It does not implement ErrorBody, and its two getters return raw fields unchanged, which
 * are null when a key is absent.
 */
package app.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** LID連携レスポンスのベース */
abstract class LidAuthBaseResponse {

    /** エラーコード */
    @SerializedName("LID_ERR_CODE")
    @Expose
    private var lidErrCode: String? = null

    /** エラーメッセージ */
    @SerializedName("LID_ERR_MESSAGE")
    @Expose
    private var lidErrMessage: String? = null

    /** 結果 */
    @SerializedName("LID_RESULT")
    @Expose
    private var lidResult: String? = null

    val lastName: String?
        get() = lidErrMessage

    val gender: String?
        get() = lidResult

    internal companion object Constants
}
