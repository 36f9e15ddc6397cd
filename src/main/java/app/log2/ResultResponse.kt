/*
 * Holds the parsed RESULT field of a log response.
 */
package app.log2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultResponse {

    @SerializedName("RESULT")
    @Expose
    private var result: String? = null

    /**
     * Success only when RESULT is exactly "0". A null or any other value gives false.
     */
    val isSuccess: Boolean
        get() = result == "0"

    companion object
}
