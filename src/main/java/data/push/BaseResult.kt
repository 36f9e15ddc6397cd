/*
 * Gives API responses a shared base that reads the "result" code and "message" text from JSON
 * through Gson, and exposes them through the ErrorBody interface. A result code of zero counts as
 * success; anything else does not.
 */
package data.push

import app.error.ErrorBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Abstract, so only concrete subclasses such as the success and error results are built.
 */
abstract class BaseResult : ErrorBody {

    @Expose
    @SerializedName("result")
    private var result: Int = 0
        private set

    @Expose
    @SerializedName("message")
    private var message: String? = null
        private set

    /**
     * True only when the parsed code is exactly 0; it is also true when "result" is absent,
     * because the field defaults to 0.
     */
    val isSuccess: Boolean
        get() = result == 0

    override val resultCode: Int get() = result

    /**
     * Decimal text of the same code, for example 401 becomes "401".
     */
    override val resultCodeString: String get() = result.toString()

    override val errorMessage: String? get() = message

    companion object
}
