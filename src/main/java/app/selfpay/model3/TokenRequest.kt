package app.selfpay.model3

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c
import jp.co.lorrovia.data.scenes.selfpay.SelfPayResponse

class TokenRequest : SelfPayResponse() {
    @c("TOKEN")
    @a_2
    private var token: String? = null

    /**
     * Stays null until the TOKEN field is filled, so callers must handle null.
     */
    fun getToken(): String? {
        return this.token
    }
}
