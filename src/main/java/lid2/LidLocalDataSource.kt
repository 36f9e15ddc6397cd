package lid2

import androidx.lifecycle.LiveData
import app.captcha.base.LidAccount
import app.captcha.base.LinkedAccountType
import app.config2.IntervalInfoParams
import jp.co.lorrovia.domain.entity.PointCardType
import java.time.OffsetDateTime

interface LidLocalDataSource {
    /**
     * Each saved LID is keyed by its IntervalInfoParams.
     */
    fun hasLid(params: IntervalInfoParams): Boolean
    fun saveLid(params: IntervalInfoParams)


    fun clearLids()
    fun deleteLid(params: IntervalInfoParams)

    val lidState: LiveData<LidAccount>
    val lidStateValue: LidAccount
    fun getLidAccountType(): LinkedAccountType?
    fun setCustomerId(customerId: String)

    fun saveCredentials(email: String, password: String)
    /**
     * Only dob is required, and every other field defaults to null.
     */
    fun updateLidDetails(
        email: String? = null,
        lastName: String? = null,
        firstName: String? = null,
        lastNameKana: String? = null,
        firstNameKana: String? = null,
        postcode: String? = null,
        address: String? = null,
        telNo: String? = null,
        dob: OffsetDateTime,
    )
    fun setLidState(lidAccountType: LinkedAccountType)
    fun setPointCardEnabled(pointCardEnabled: Boolean)
    /**
     * The signature allows null.
     */
    fun setTorteBex(torteBex: String?)

    /**
     * This is nullable, unlike the other flags, so null is a state apart from false.
     */
    val isLidVerified: Boolean?
    val isLidRegistered: Boolean
    fun isPointCardRegistered(): Boolean
    fun isSignedIn(): Boolean
    /**
     * The token may be null.
     */
    fun getTorteBex(): String?
    fun getTorteBexPageArg(): String?
    fun clearSession()

    fun setPointCardType(pointCardType: PointCardType)
}
