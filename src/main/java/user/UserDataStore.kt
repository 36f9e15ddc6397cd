/*
 * Keeps the user's LID profile in an encrypted SecurePrefs store and publishes it through
 * LiveData. lidStateValue builds a UserDataPrefObject from the stored keys and caches it until any
 * change in the store's preferences clears the cache. Writers update storage and post a copied
 * object to userLiveData. isSignedIn moves values found in the default SharedPreferences into the
 * store, decrypting some with CipherHelper, and deletes them there once the required ones are
 * present. Customer name and selected LID live only in memory, and interval checks are handed to
 * IntervalChecker.
 */
package user

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.lorrovia.utils.Transformations
import app.captcha.base.LidAccount
import app.captcha.base.LinkedAccountType
import app.config2.IntervalInfoParams
import app.di.provider.IntervalChecker
import app.prefs2.SecurePrefs
import app.userpref.UserDataPrefObject
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.utils.CipherHelper
import lid2.LidLocalDataSource
import java.time.OffsetDateTime

/**
 * LID
 */
class UserDataStore @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val apiCallIntervalManager: IntervalChecker,
) : LidLocalDataSource, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Holds every non-legacy key in the companion, and clearSession wipes it entirely.
     */
    private val prefs = SecurePrefs(context, "69769158-F73A-4750-9959-CD5D2052F50F")

    /**
     * Read only as the source of legacy values for isPointCardRegistered and isSignedIn.
     */
    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Backs lidState. Every writer posts a copied object here, using valueOrDefault as the base of
     * the copy.
     */
    private val userLiveData = MutableLiveData<UserDataPrefObject>()

    /**
     * Never persisted. customerName and setCustomerId share it, and clearSession leaves it
     * untouched.
     */
    private var providerToken: String? = null


    init {
        // Any change to the store's underlying preferences calls onSharedPreferenceChanged, which
        // drops cachedUser so the next lidStateValue read rebuilds from storage.
        prefs.sharedPrefs.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Last object built by lidStateValue; null forces a rebuild on the next read.
     */
    private var cachedUser: UserDataPrefObject? = null

    override var customerName: String?
        get() = providerToken
        set(value) { providerToken = value }

    /**
     * These three methods pass the params straight to IntervalChecker; hasLid is true when its
     * interval has passed.
     */
    override fun hasLid(intervalInfo: IntervalInfoParams): Boolean =
        apiCallIntervalManager.isIntervalPassed(intervalInfo)

    override fun saveLid(intervalInfo: IntervalInfoParams) =
        apiCallIntervalManager.recordInterval(intervalInfo)

    override fun deleteLid(intervalInfo: IntervalInfoParams) =
        apiCallIntervalManager.clearInterval(intervalInfo)

    override val lidStateValue: LidAccount
        get() {
            // The cached object wins, so stored values only show once the change listener or
            // clearSession has reset the cache.
            cachedUser?.let { return it }

            val cytaNix = prefs.getString(KEY_LID_SYS)
            val encryptCytaNix = prefs.getString(KEY_ENCRYPT_LID_SYS)
            val pontaId = prefs.getString(KEY_PONTA_ID)
            val encryptPontaId = prefs.getString(KEY_ENCRYPT_PONTA_ID)
            val docomoId = prefs.getString(KEY_DOCOMO_ID)
            val encryptDocomoId = prefs.getString(KEY_ENCRYPT_DOCOMO_ID)
            val loginId = prefs.getString(KEY_LOGIN_ID)
            val password = prefs.getString(KEY_PASSWORD)
            val sessionKey = prefs.getString(KEY_SESSION_KEY)
            // Falls back to code 0 (DEFAULT_POINT_CARD_TYPE) when no type is stored.
            val pointCardType =
                PointCardType.fromCode(prefs.getInt(KEY_SELECT_POINT_CARD_TYPE) ?: DEFAULT_POINT_CARD_TYPE)
            val userCode = prefs.getString(KEY_USER_CODE)
            // Parsed as ISO-8601, matching the toString written by updateLidProfile;
            // OffsetDateTime.parse throws on text in any other form.
            val lastLoginDate = prefs.getString(KEY_LAST_LOGIN_DATE)?.let { OffsetDateTime.parse(it) }

            // Each stored key fills the field chosen here rather than one of matching name, e.g.
            // KEY_LID_SYS into firstNameKanji and KEY_SESSION_KEY into phoneNumber.
            // updateLidProfile and isSignedIn use the same mapping.
            val userData = UserDataPrefObject(
                firstNameKanji = cytaNix,
                email = encryptCytaNix,
                lastNameKana = pontaId,
                postCode = encryptPontaId,
                lastNameKanji = docomoId,
                address2 = encryptDocomoId,
                mailAddress = loginId,
                password = password,
                pointCardType = pointCardType,
                phoneNumber = sessionKey,
                address = userCode,
                birthday = lastLoginDate
            )

            cachedUser = userData
            // A read therefore also pushes the rebuilt object to lidState observers, and postValue
            // delivers it later on the main thread.
            userLiveData.postValue(userData)

            return userData
        }

    override var selectedLid: LinkedAccountType?
        get() = registrationMethod
        set(value) { registrationMethod = value }

    /**
     * Reads the KEY_USER_CODE value that lidStateValue places in address; any exception yields
     * null.
     */
    override val torteBex: String?
        get() = try {
            prefs.getString(KEY_USER_CODE)
        } catch (e: Exception) {
            null
        }

    /**
     * Reports the flag written by setPointCardEnabled.
     */
    override val lidVerified: Boolean?
        get() = prefs.getBoolean(KEY_LID_VERIFIED)

    /**
     * In-memory value behind selectedLid, set by setLid and nulled by clearLids; clearSession does
     * not reset it.
     */
    private var registrationMethod: LinkedAccountType? = null


    /**
     * lidStateValue reads these two keys back into mailAddress and password, the same fields
     * posted below.
     */
    override fun saveCredentials(loginID: String, password: String) {
        prefs.putString(KEY_LOGIN_ID, loginID)
        prefs.putString(KEY_PASSWORD, password)

        userLiveData.postValue(
            userLiveData.valueOrDefault().copy(
                mailAddress = loginID,
                password = password
            )
        )
    }

    /**
     * Returns the user data as LiveData
     */
    override val lidState: LiveData<LidAccount>
        get() {
        // Each read calls map again on userLiveData, exposing the posted objects typed as
        // LidAccount.
        return Transformations.map(userLiveData) { it as LidAccount }
    }

    /**
     * Updates the LID profile and dispatches it to userLiveData
     */
    override fun updateLidProfile(
        cytaNix: String?,
        encryptCytaNix: String?,
        pontaId: String?,
        encryptPontaId: String?,
        docomoId: String?,
        encryptDocomoId: String?,
        sessionKey: String?,
        userCode: String?,
        lastLoginDate: OffsetDateTime
    ) {
        // Each nullable argument writes its key when non-null and removes it when null, so passing
        // null erases an earlier value instead of keeping it.
        prefs.apply {
            if (cytaNix != null) putString(KEY_LID_SYS, cytaNix)
            else remove(KEY_LID_SYS)

            if (encryptCytaNix != null) putString(KEY_ENCRYPT_LID_SYS, encryptCytaNix)
            else remove(KEY_ENCRYPT_LID_SYS)

            if (pontaId != null) putString(KEY_PONTA_ID, pontaId)
            else remove(KEY_PONTA_ID)

            if (encryptPontaId != null) putString(KEY_ENCRYPT_PONTA_ID, encryptPontaId)
            else remove(KEY_ENCRYPT_PONTA_ID)

            if (docomoId != null) putString(KEY_DOCOMO_ID, docomoId)
            else remove(KEY_DOCOMO_ID)

            if (encryptDocomoId != null) putString(KEY_ENCRYPT_DOCOMO_ID, encryptDocomoId)
            else remove(KEY_ENCRYPT_DOCOMO_ID)

            if (userCode != null) putString(KEY_USER_CODE, userCode)
            else remove(KEY_USER_CODE)

            if (sessionKey != null) putString(KEY_SESSION_KEY, sessionKey)
            else remove(KEY_SESSION_KEY)

            // Always written, and its toString form is what lidStateValue parses back.
            putString(KEY_LAST_LOGIN_DATE, lastLoginDate.toString())
        }

        // Login id, password and point card type carry over from this base, since only the profile
        // fields below are replaced.
        val currentUserData = userLiveData.valueOrDefault()
        userLiveData.postValue(
            currentUserData.copy(
                firstNameKanji = cytaNix,
                email = encryptCytaNix,
                lastNameKana = pontaId,
                postCode = encryptPontaId,
                lastNameKanji = docomoId,
                address2 = encryptDocomoId,
                phoneNumber = sessionKey,
                birthday = lastLoginDate,
                address = userCode,
            )
        )
    }

    /**
     * Clears UserData
     */
    override fun clearSession() {
        // Removes every key in the encrypted store, including credentials, user code, point card
        // type and the verified flag; the default SharedPreferences are not touched.
        prefs.clear()
        cachedUser = null

        userLiveData.apply {
            // Observers receive an empty object rather than null.
            postValue(UserDataPrefObject())
        }
    }

    /**
     * Set registration method for LID flow
     */
    fun setLid(registrationMethod: LinkedAccountType) {
        this.registrationMethod = registrationMethod
    }

    override fun setTorteBex(token: String?) {
        // Null removes the user code, and a failed write falls back to removing it as well.
        if (token == null) {
            prefs.remove(KEY_USER_CODE)
        } else {
            try {
                prefs.putString(KEY_USER_CODE, token)
            } catch (e: Exception) {
                prefs.remove(KEY_USER_CODE)
            }
        }
    }

    /**
     * Writes the same field that customerName reads.
     */
    fun setCustomerId(providerToken: String) {
        this.providerToken = providerToken
    }

    override fun clearLids() {
        registrationMethod = null
    }

    override fun setPointCardType(pointCardType: PointCardType) {
        prefs.putInt(pointCardType.code, KEY_SELECT_POINT_CARD_TYPE)
        // Posts a copy with only pointCardType changed; the other fields come from the current
        // value.
        userLiveData.postValue(userLiveData.valueOrDefault().copy(pointCardType = pointCardType))
    }

    override fun setPointCardEnabled(enabled: Boolean) {
        // Saved under KEY_LID_VERIFIED, so lidVerified reports it.
        prefs.putBoolean(KEY_LID_VERIFIED, enabled)
    }

    override fun isPointCardRegistered(): Boolean {
        // True when either legacy id is non-empty. For example, an empty service id with no card
        // convert id gives false, while any non-empty card convert id gives true.
        val onlyPontaId = !sharedPreferences.getString(KEY_SASHIAPLI_SERVICE_ID, null).isNullOrEmpty()
        val cardConvert = !sharedPreferences.getString(
            KEY_CARD_CONVERT_ID,
            null
        ).isNullOrEmpty()

        return onlyPontaId || cardConvert
    }

    /**
     * Moves the data kept in the default SharedPreferences into prefs and removes it there
     */
    @androidx.annotation.WorkerThread
    override fun isSignedIn(): Boolean {
        // Without a non-empty service id or card convert id in the default preferences, nothing is
        // moved.
        val pointCardRegistered = isPointCardRegistered()
        if (!pointCardRegistered) return false

        val encryptionPrefs = sharedPreferences

        // Only some legacy values pass through CipherHelper.decrypt; those read with a bare
        // getString are copied exactly as stored.
        val tempPontaId = encryptionPrefs.getString(KEY_SASHIAPLI_SERVICE_ID, null)
            ?.let { CipherHelper.decrypt(context, it) }
        val tempLwsPontaId = encryptionPrefs.getString(KEY_SASHIAPLI_SERVICE_ID1, null)
        val tempLwsPontaIdEnc2 = encryptionPrefs.getString(KEY_SASHIAPLI_SERVICE_ID1_ENC2, null)
            ?.let { CipherHelper.decrypt(context, it) }
        val tempLwsPontaIdEnc = encryptionPrefs.getString(KEY_SASHIAPLI_SERVICE_ID1_ENCRYPTED, null)
        val tempDocomoId = encryptionPrefs.getString(KEY_SASHIAPLI_SERVICE_ID2, null)
            ?.let { CipherHelper.decrypt(context, it) }
        val tempLwsDocomoIdEnc = encryptionPrefs.getString(KEY_SASHIAPLI_SERVICE_ID2_ENCRYPTED, null)
        val tempCardConvertId = encryptionPrefs.getString(KEY_CARD_CONVERT_ID, null)
            ?.let { CipherHelper.decrypt(context, it) }
        val tempLwsCardConvertId = encryptionPrefs.getString(KEY_CARD_CONVERT_ID1, null)
            ?.let { CipherHelper.decrypt(context, it) }
        // A missing type reads as 0, the same code as DEFAULT_POINT_CARD_TYPE.
        val tempPointCardType = encryptionPrefs.getInt(KEY_LWS_SELECT_POINT_CARD_TYPE, 0)
        val sessionKey = encryptionPrefs.getString(KEY_LWS_SESSION_KEY, null)
            ?.let { CipherHelper.decrypt(context, it) }

        // Copies the five values the check below requires, removing the target key when its source
        // is absent.
        prefs.apply {
            tempPontaId?.let { putString(KEY_LID_SYS, it) } ?: remove(KEY_LID_SYS)
            tempLwsPontaId?.let { putString(KEY_ENCRYPT_LID_SYS, it) } ?: remove(KEY_ENCRYPT_LID_SYS)
            sessionKey?.let { putString(KEY_SESSION_KEY, it) } ?: remove(KEY_SESSION_KEY)
            tempCardConvertId?.let { putString(KEY_LOGIN_ID, it) } ?: remove(KEY_LOGIN_ID)
            tempLwsCardConvertId?.let { putString(KEY_PASSWORD, it) } ?: remove(KEY_PASSWORD)
        }
        // Checks the store after copying. If any of the five keys is still absent, the whole store
        // is cleared and the legacy values are left in place for a later call.
        if (prefs.getString(KEY_LID_SYS) == null || prefs.getString(KEY_ENCRYPT_LID_SYS) == null || prefs.getString(KEY_SESSION_KEY) == null || prefs.getString(KEY_LOGIN_ID) == null || prefs.getString(KEY_PASSWORD) == null) {
            clearSession()
            return false
        } else {
            // The legacy type is applied only when all required values are present.
            setPointCardType(PointCardType.fromCode(tempPointCardType))
        }
        // These four values are optional: a missing one removes its target key but does not fail
        // sign-in.
        prefs.apply {
            tempLwsPontaIdEnc2?.let { putString(KEY_PONTA_ID, it) }
                ?: remove(KEY_PONTA_ID)
            tempLwsPontaIdEnc?.let { putString(KEY_ENCRYPT_PONTA_ID, it) }
                ?: remove(KEY_ENCRYPT_PONTA_ID)
            tempDocomoId?.let { putString(KEY_DOCOMO_ID, it) }
                ?: remove(KEY_DOCOMO_ID)
            tempLwsDocomoIdEnc?.let { putString(KEY_ENCRYPT_DOCOMO_ID, it) }
                ?: remove(KEY_ENCRYPT_DOCOMO_ID)
        }

        // address and birthday come from no legacy key and are not written to the store, so a
        // later rebuild by lidStateValue reads whatever KEY_USER_CODE and KEY_LAST_LOGIN_DATE
        // hold.
        userLiveData.postValue(
            userLiveData.valueOrDefault().copy(
                firstNameKanji = tempPontaId,
                email = tempLwsPontaId,
                lastNameKana = tempLwsPontaIdEnc2,
                postCode = tempLwsPontaIdEnc,
                lastNameKanji = tempDocomoId,
                address2 = tempLwsDocomoIdEnc,
                pointCardType = PointCardType.fromCode(tempPointCardType),
                phoneNumber = sessionKey,
                address = null,
                birthday = OffsetDateTime.now()
            )
        )

        // Legacy keys are deleted only after a successful move; commit writes synchronously,
        // matching the worker-thread annotation.
        encryptionPrefs.edit()
            .remove(KEY_SASHIAPLI_SERVICE_ID)
            .remove(KEY_SASHIAPLI_SERVICE_ID1)
            .remove(KEY_CARD_CONVERT_ID)
            .remove(KEY_CARD_CONVERT_ID1)
            .remove(KEY_LWS_LOGIN_STATUS)
            .remove(KEY_LWS_SELECT_POINT_CARD_TYPE)
            .remove(KEY_SASHIAPLI_SERVICE_ID1_ENC2)
            .remove(KEY_SASHIAPLI_SERVICE_ID1_ENCRYPTED)
            .remove(KEY_SASHIAPLI_SERVICE_ID2)
            .remove(KEY_SASHIAPLI_SERVICE_ID2_ENCRYPTED)
            .remove(KEY_LWS_SESSION_KEY)
            .commit()
        // Only the call that moves the data returns true. With both checked keys removed, a later
        // call stops at isPointCardRegistered and returns false.
        return true
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Any key change in the store clears the cache, whatever the key.
        cachedUser = null
    }

    /**
     * Base for each copy: the last delivered value, or an empty object before any. A value still
     * pending from postValue is not seen here.
     */
    private fun LiveData<UserDataPrefObject>.valueOrDefault() =
        this.value ?: UserDataPrefObject()

    companion object {
        // Point card code used when none is stored.
        const val DEFAULT_POINT_CARD_TYPE = 0

        private const val KEY_LID_SYS = "lid_sys"
        private const val KEY_ENCRYPT_LID_SYS = "encrypt_lid_sys"
        private const val KEY_PONTA_ID = "ponta_id"
        // Same text as KEY_SASHIAPLI_SERVICE_ID1_ENCRYPTED, but this key is used in prefs while
        // that one is looked up in the default SharedPreferences.
        private const val KEY_ENCRYPT_PONTA_ID = "encrypt_ponta_id"
        private const val KEY_DOCOMO_ID = "docomo_id"
        private const val KEY_ENCRYPT_DOCOMO_ID = "encrypt_docomo_id"
        private const val KEY_LOGIN_ID = "login_id"
        private const val KEY_PASSWORD = "password"
        private const val KEY_SESSION_KEY = "session_key"
        private const val KEY_SELECT_POINT_CARD_TYPE = "select_point_card_type"
        private const val KEY_USER_CODE = "user_code"
        private const val KEY_LAST_LOGIN_DATE = "last_login_date"
        private const val KEY_LID_VERIFIED = "lid_verified"
        private const val POINT_CARD_ENABLED_KEY = "point_card_enabled"

        // Keys in the default SharedPreferences that isSignedIn() moves into prefs
        private const val KEY_SASHIAPLI_SERVICE_ID = "sashiapli_service_id"
        private const val KEY_SASHIAPLI_SERVICE_ID1 = "sashiapli_service_id1"
        private const val KEY_SASHIAPLI_SERVICE_ID1_ENC2 = "ponta_id_enc2"
        private const val KEY_SASHIAPLI_SERVICE_ID1_ENCRYPTED = "encrypt_ponta_id"
        private const val KEY_SASHIAPLI_SERVICE_ID2 = "sashiapli_service_id2"
        private const val KEY_SASHIAPLI_SERVICE_ID2_ENCRYPTED = "lws_encrypt_docomo_id"
        private const val KEY_CARD_CONVERT_ID = "card_convert_id"
        private const val KEY_CARD_CONVERT_ID1 = "card_convert_id1"
        private const val KEY_LWS_SELECT_POINT_CARD_TYPE = "lws_select_point_card_type"
        private const val KEY_LWS_SESSION_KEY = "lws_session_key"
        private const val KEY_LWS_LOGIN_STATUS = "lws_login_status"
    }
}
