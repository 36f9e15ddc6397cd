/*
 * Gson-mapped base that exposes an integer result and a message through ErrorBody, with the code
 * readable as an Int or as text.
 */
package app.base

import app.error.ErrorBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * レスポンス系で、result/messageパラメータ一式を持つクラスのベース
 */
abstract class ApiResultResponse : ErrorBody {

    @SerializedName("result")
    @Expose
    private var result: Int = 0

    @SerializedName("message")
    @Expose
    override val errorMessage: String? = null

    /**
     * Success means exactly 0; any non-zero code, negative ones included, is failure.
     */
    fun isSuccess(): Boolean {
        return result == 0
    }

    override val resultCode: Int
        get() = result

    override val resultCodeString: String
        get() = result.toString()

    companion object Constants
}
