/*
 * Gson base for responses whose result arrives as text. Success means the text is exactly "0", and
 * the text is also exposed as an Int.
 */
package app.base

import app.error.ErrorBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * レスポンス系で、result/messageパラメータ一式を持つクラスのベース
 */
abstract class StringResultResponse : ErrorBody {

    /**
     * Starts as "0", so this default counts as success.
     */
    @SerializedName("result")
    @Expose
    private var result: String = "0"

    @SerializedName("message")
    @Expose
    override val errorMessage: String? = null

    fun isSuccess(): Boolean = "0" == result

    /**
     * toInt throws NumberFormatException when result is not a decimal integer, for example "E01".
     */
    override val resultCode: Int
        get() = result.toInt()

    override val resultCodeString: String
        get() = result

    companion object
}
