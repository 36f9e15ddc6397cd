/*
 * Declares local storage for LID account data: saved entries keyed by IntervalInfoParams, the
 * account as LiveData and as a direct value, profile and point card fields, and session data such
 * as credentials and torteBex.
 */
package lid2

import androidx.lifecycle.LiveData
import app.captcha.base.LidAccount
import app.captcha.base.LinkedAccountType
import app.config2.IntervalInfoParams
import jp.co.lorrovia.domain.entity.PointCardType
import java.time.OffsetDateTime

interface LidLocalDataSource {
    fun hasLid(params: IntervalInfoParams): Boolean
    fun saveLid(params: IntervalInfoParams)


    fun clearLids()
    fun deleteLid(params: IntervalInfoParams)

    val lidState: LiveData<LidAccount>
    val lidStateValue: LidAccount
    var selectedLid: LinkedAccountType?
    var customerName: String?

    fun saveCredentials(email: String, password: String)
    /**
     * Every parameter except pointUpdateDate defaults to null, so callers name only the fields
     * they pass.
     */
    fun updateLidProfile(
        firstName: String? = null,
        kana: String? = null,
        pointNumberPonta: String? = null,
        pointStartDayPonta: String? = null,
        pointNumberDPOINT: String? = null,
        pointStartDayDPOINT: String? = null,
        phoneNumber: String? = null,
        address: String? = null,
        pointUpdateDate: OffsetDateTime,
    )
    /**
     * Forwards to updateLidProfile with firstNameKanji as firstName and kanaName as kana; both
     * point card number and start day pairs keep their null defaults.
     */
    fun updateProfileWithDefaults(kanaName: String?, firstNameKanji: String?, phone: String?, addressLine: String?, time: OffsetDateTime) =
        updateLidProfile(firstName = firstNameKanji, kana = kanaName, phoneNumber = phone, address = addressLine, pointUpdateDate = time)
    fun setPointCardEnabled(pointCardEnabled: Boolean)
    fun setTorteBex(torteBex: String?)

    val lidVerified: Boolean?
    fun isPointCardRegistered(): Boolean
    fun isSignedIn(): Boolean
    val torteBex: String?
    fun clearSession()

    fun setPointCardType(pointCardType: PointCardType)
}
