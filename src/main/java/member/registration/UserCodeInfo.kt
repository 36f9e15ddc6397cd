package member.registration

import app.base.LidAuthBaseResponse
import app.captcha.base.ContactSummary
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

class UserCodeInfo internal constructor() : LidAuthBaseResponse(), ContactSummary {

    @c("USER_CODE")
    @a_2
    private var userCode: String? = null

    /**
     * addressLine returns the USER_CODE value.
     */
    override val addressLine: String?
        get() = userCode
}
