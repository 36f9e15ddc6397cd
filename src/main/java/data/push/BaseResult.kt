package data.push

import app.error.ErrorBody
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

internal abstract class BaseResult : ErrorBody {

    @a_2
    @c("result")
    private var result: Int = 0
        private set

    @a_2
    @c("message")
    private var errorMessage: String? = null
        private set

    /**
     * A result code of 0 counts as success. The field also starts at 0 when nothing sets it.
     */
    val isSuccess: Boolean
        get() = result == 0

    override fun getResultCode(): Int = result

    override fun getResultCodeString(): String = result.toString()

    override fun getErrorMessage(): String? = errorMessage

    companion object
}
