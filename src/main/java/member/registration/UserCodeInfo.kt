package member.registration

import app.base.LidAuthBaseResponse
import app.captcha.base.ContactSummary
import d3.a_2
import d3.c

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
