package app.clickcollect.params

import app.error.ErrorBody
import clickcollect.PointResultWithDetail
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.velralix.api.VelraLixResponse

class CardTokenResponse : VelraLixResponse() {
    @Expose
    @SerializedName("TOKEN")
    private var token: String? = null

    /**
     * Null when TOKEN was absent from the payload, so callers must handle a missing token even
     * when resultCode is 9.
     */
    fun getToken(): String? {
        return token
    }

    // A result code of 9 is wrapped in a SuccessResult; otherwise the response itself is returned.
    override val responseData: ErrorBody get() {
        var errorBody: ErrorBody? = null
        if (resultCode == 9) {
            errorBody = PointResultWithDetail.SuccessResult(this)
        }
        return errorBody ?: this
    }
}
