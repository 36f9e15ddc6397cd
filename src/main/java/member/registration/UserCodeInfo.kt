/*
 * Holds the USER_CODE value that Gson reads from a response and exposes it as ContactSummary's
 * addressLine, which is null when the key is absent.
 */
package member.registration

import app.base.LidAuthBaseResponse
import app.captcha.base.ContactSummary
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserCodeInfo internal constructor() : LidAuthBaseResponse(), ContactSummary {

    @SerializedName("USER_CODE")
    @Expose
    private var userCode: String? = null

    override val addressLine: String?
        get() = userCode
}
