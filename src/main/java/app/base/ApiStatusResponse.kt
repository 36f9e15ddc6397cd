/*
 * Gson base for status responses: the result code and message are read through ErrorBody, and
 * success is a result of 0.
 */
package app.base

import app.error.ErrorBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 各レスポンス結果のベース
 */
abstract class ApiStatusResponse : ErrorBody {

    /** 状態コード。0 は正常 */
    @SerializedName("result")
    @Expose
    private var result: Int = 0

    /** エラーメッセージ */
    @SerializedName("message")
    @Expose
    override val errorMessage: String? = null

    fun isSuccess(): Boolean = result == 0

    /**
     * Both the Int and the String views read the same private field, so they always agree.
     */
    override val resultCode: Int
        get() = result

    override val resultCodeString: String
        get() = result.toString()

    companion object Constants
}
