/*
 * Gson fills three response fields, and the ProfileInfo getters expose them: phone returns
 * SESSION_KEY, firstName returns ENCRYPT_LID_SYS and kanaName returns LID_SYS. Each is null when
 * its key is absent.
 */
package member.registration

import app.base.LidAuthBaseResponse
import app.captcha.base.ProfileInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SessionInfo internal constructor() : LidAuthBaseResponse(), ProfileInfo {

    @Expose
    @SerializedName("SESSION_KEY")
    private var sessionKey: String? = null

    @Expose
    @SerializedName("ENCRYPT_LID_SYS")
    private var encryptCytaNix: String? = null

    @Expose
    @SerializedName("LID_SYS")
    private var cytaNix: String? = null

    override val phone: String?
        get() = sessionKey

    override val firstName: String?
        get() = encryptCytaNix

    override val kanaName: String?
        get() = cytaNix
}
