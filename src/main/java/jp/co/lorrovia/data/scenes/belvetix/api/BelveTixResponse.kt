/*
 * Base for BelveTix server replies: it holds the RESULT code and ERROR_MESSAGE that Gson reads and
 * exposes them through ErrorBody, giving the code both as a number and as a string.
 */
package jp.co.lorrovia.data.scenes.belvetix.api

import auth.ResponseTextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.error.ErrorBody

abstract class BelveTixResponse : ResponseTextHolder(), ErrorBody {

    companion object {
        private const val RESULT_OTHERS = 9

        private const val RESULT_SUCCESS = 1

        private const val RESULT_HAD_NO_ANY_STAMPS = 8
    }

    /**
     * Starts as RESULT_OTHERS, which isSuccess and isErrorResult both treat as false;
     * isErrorResult is true only for RESULT_HAD_NO_ANY_STAMPS.
     */
    @Expose
    @SerializedName("RESULT")
    private var _result: Int = RESULT_OTHERS

    @Expose
    @SerializedName("ERROR_MESSAGE")
    private var _errorMessage: String? = null

    val result: Int
        get() = this._result

    fun isErrorResult(): Boolean =
        _result == RESULT_HAD_NO_ANY_STAMPS

    fun isSuccess(): Boolean =
        _result == RESULT_SUCCESS

    override val resultCode: Int get()
        = _result

    override val errorMessage: String? get() = _errorMessage

    override val resultCodeString: String get()
        = _result.toString()
}
