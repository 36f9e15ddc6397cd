/*
 * Self-pay response that adds an optional TOKEN string, null unless the JSON has TOKEN, and read
 * through getToken.
 */
package app.selfpay.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayResponse

class TokenRequest : SelfPayResponse() {
    @SerializedName("TOKEN")
    @Expose
    private var token: String? = null

    fun getToken(): String? {
        return this.token
    }
}
