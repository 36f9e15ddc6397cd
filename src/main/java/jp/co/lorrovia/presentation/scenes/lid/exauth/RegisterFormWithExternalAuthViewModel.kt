/*
 * Backs a registration form that is pre-filled from an external-auth profile. The whole form lives
 * as one RegisterFormData in formData, and every field callback replaces it with a one-field copy
 * through setFormData. The section item lists (personal info, mail magazines, security/captcha,
 * footer) are built by the create methods and published to their LiveData. The footer list is
 * rebuilt by formItems on each formData change, so submittability follows every edit. loadCaptcha
 * and register launch in this view model's main-thread scope, while loadFormData and searchAddress
 * are suspend functions run by the caller. Results and failures leave as one-shot Event values.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.PointRepository
import app.captcha.base.LidProviderMailMagazine
import app.captcha.base.LidProviderUserData
import java.io.Serializable
import javax.inject.Inject
import com.xwray.groupie.Group
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.lid.entity.value.Address
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2
import jp.co.lorrovia.domain.scenes.lid.entity.value.KanaName
import jp.co.lorrovia.domain.scenes.lid.entity.value.KanjiName
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.domain.scenes.lid.entity.value.PhoneNumber
import jp.co.lorrovia.domain.scenes.lid.entity.value.PostalCode
import jp.co.lorrovia.domain.scenes.lid.entity.value.Prefecture
import jp.co.lorrovia.domain.scenes.lid.entity.value.TextValidator
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateHolder
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope itself, so launch inside the class uses coroutineContext below and is
 * tied to job.
 */
@HiltViewModel
class RegisterFormWithExternalAuthViewModel @Inject constructor(
    private val registerModel: PointRepository
) : ViewModel(), CoroutineScope {

    /**
     * Defaults are empty strings, prefecture code 0 for none and Sex.Undefined. Because data class
     * copy() is shallow, every copy shares the same checkableMailMagazines list, so in-place
     * changes to it show in all copies.
     */
    data class RegisterFormData(
        val mailAddress: MailAddress = MailAddress(""),
        val kanjiName: KanjiName = KanjiName(""),
        val kanaName: KanaName = KanaName(""),
        val phoneNumber: PhoneNumber = PhoneNumber(""),
        val birthday: Date2 = Date2(Date2.Year(""), Date2.Month(""), Date2.Day("")),
        val postalCode: PostalCode = PostalCode(""),
        val prefecture: Prefecture = Prefecture(0),
        val address: Address = Address(""),
        val building: Address = Address(""),
        val password: Password = Password(""),
        val passwordRetype: Password = Password(""),
        val captchaText: Captcha = Captcha(""),
        val checkableMailMagazines: MutableList<CheckableMailMagazine> = mutableListOf(),
        val sex: LidProviderUserData.Sex = LidProviderUserData.Sex.Undefined
    ) : Serializable {
        /**
         * Converts the form to the provider model: empty strings become null, prefecture 0 becomes
         * null and other codes become their text (13 gives "13"). The birthday's display text is
         * parsed with the yyyyMMdd pattern, and only checked magazines' items are sent. Two
         * argument slots are always passed as null.
         */
        fun toUserData(): LidProviderUserData {
            return LidProviderUserData(
                mailAddress.toString().nullIfEmpty(),
                kanjiName.toString().nullIfEmpty(),
                null,
                kanaName.toString().nullIfEmpty(),
                null,
                postalCode.toString().nullIfEmpty(),
                prefecture.code.takeIf { it != 0 }?.toString(),
                address.toString().nullIfEmpty(),
                building.toString().nullIfEmpty(),
                phoneNumber.toString().nullIfEmpty(),
                sex,
                DateHolder.DateTimeUtils.parseDateTime(
                    birthday.display,
                    "yyyyMMdd",
                    true
                ),
                checkableMailMagazines.filter { it.checked }.map { it.item }
            )
        }

        private fun String.nullIfEmpty(): String? = if (isEmpty()) null else this
    }

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others or the scope.
     */
    private val job = SupervisorJob()

    /**
     * The main dispatcher lets coroutine bodies set LiveData.value directly, which setValue
     * requires.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * True while a repository call runs. loadCaptcha, searchAddress and loadFormData all clear it
     * after success or failure.
     */
    val isLoading = MutableLiveData<Boolean>()
    val saveError = MutableLiveData<Event<Exception?>>()
    val loadError = MutableLiveData<Event<Exception?>>()

    val captchaError = MutableLiveData<Event<Exception?>>()
    val submitError = MutableLiveData<Event<Exception?>>()

    /**
     * The screen's error events. Except exceptionEvent they are the same objects as the error
     * LiveData above, not copies: a failure to load the stored profile dismisses the scene with an
     * unknown-error dialog, a failed captcha load shows the form's network-error dialog, and a
     * failed registration shows the network error message, whose button resets the form.
     */
    val dismissSceneEvent = loadError
    val exceptionDialogEvent = captchaError
    val networkErrorEvent = submitError

    /** Failures handled as ordinary errors (the postal code address lookup). */
    val exceptionEvent = MutableLiveData<Event<Exception?>>()

    /**
     * Fired when no profile of the external-auth session could be read, so the screen starts the
     * LID login before the form can be filled.
     */
    val startLidEvent = MutableLiveData<Event<Unit>>()

    var pending: Boolean = false

    /** True once the form has been filled from the stored profile; kept across recreation. */
    var hasSetUp: Boolean? = null

    /** Asks the screen to scroll the form to a position (0 is the personal info section). */
    val scrollEvents = MutableLiveData<Event<Int>>()
    /**
     * Set only by loadCaptcha and read by createSecurityItems, so later rebuilds in
     * clearPasswordFields and resetToInitial reuse the last decoded image.
     */
    var captchaDrawable: Drawable? = null

    /**
     * Starts as an empty form, so the formData.value?.let guards below run from the start.
     */
    val formData = MutableLiveData(RegisterFormData())

    /**
     * The single write path for form edits. Setting value also triggers the formItems mediator,
     * and it must be called on the main thread.
     */
    fun setFormData(data: RegisterFormData) {
        formData.value = data
    }

    val personalInfoItems = MutableLiveData<List<Group>>()
    /**
     * Builds the single personal info item, bound to formData, with one setter lambda per field
     * that copies the current form with that field replaced. The birthday parts are copied inside
     * the nested Date2. It only returns the list, so callers assign it to personalInfoItems.
     */
    fun createPersonalInfoItems(
        validationPending: Boolean = false,
        errorState: BirthdayErrorUiModel? = null
    ): List<Group> {
        return listOf(
            RegisterFormPersonalInfoBindableItem(
                formData,
                { v: MailAddress -> formData.value?.let { setFormData(it.copy(mailAddress = v)) } },
                { v: KanjiName -> formData.value?.let { setFormData(it.copy(kanjiName = v)) } },
                { v: KanaName -> formData.value?.let { setFormData(it.copy(kanaName = v)) } },
                { v: PhoneNumber -> formData.value?.let { setFormData(it.copy(phoneNumber = v)) } },
                { v: Date2.Year -> formData.value?.let { setFormData(it.copy(birthday = it.birthday.copy(year = v))) } },
                { v: Date2.Month -> formData.value?.let { setFormData(it.copy(birthday = it.birthday.copy(month = v))) } },
                { v: Date2.Day -> formData.value?.let { setFormData(it.copy(birthday = it.birthday.copy(day = v))) } },
                { v: LidProviderUserData.Sex -> formData.value?.let { setFormData(it.copy(sex = v)) } },
                { v: PostalCode -> formData.value?.let { setFormData(it.copy(postalCode = v)) } },
                { v: Address -> formData.value?.let { setFormData(it.copy(address = v)) } },
                { v: Address -> formData.value?.let { setFormData(it.copy(building = v)) } },
                ::onPrefectureSelected,
                this::onSearchAddressClick
            ).apply {
                // Only ever switched on. A fresh item keeps its own default when false is passed.
                if (validationPending) this.validationPending = true
                // errorState is shared by every personal info item (it lives in the companion).
                errorState?.let {
                    RegisterFormPersonalInfoBindableItem.errorState = it
                }
            }
        )
    }

    /**
     * Mail magazine items, filled by loadFormData and resetToInitial through
     * createMailMagazineItems.
     */
    val extraItems = MutableLiveData<List<Group>>()

    val captchaItems = MutableLiveData<List<Group>>()
    /**
     * Snapshots password, retype, captcha text and the current captcha image into a UI model. The
     * edit callbacks write back into formData, and the reload callback fires reloadCaptchaEvents
     * for the screen to react. pendingInit is true after a fresh captcha load and false after
     * clearing.
     */
    fun createSecurityItems(
        data: RegisterFormData,
        pendingInit: Boolean
    ): List<Group> {
        val uiModel = RegisterFormSecurityInfoUiModel(
            data.password,
            data.passwordRetype,
            captchaDrawable,
            data.captchaText
        )

        return listOf(
            RegisterFormSecurityInfoBindableItem(
                uiModel,
                { p: String -> formData.value?.let { setFormData(it.copy(password = Password(p))) } },
                { p: String ->
                    formData.value?.let {
                        setFormData(
                            it.copy(
                                passwordRetype = Password(
                                    p
                                )
                            )
                        )
                    }
                },
                { c: String ->
                    formData.value?.let { setFormData(it.copy(captchaText = Captcha(c))) }
                },
                { reloadCaptchaEvents.value = Event(Unit) }


            ).apply {
                if (pendingInit) this.pendingInit = true
            }
        )
    }

    /**
     * Computes only the footer's enabled state; it does not show any error messages.
     */
    fun createFormItems(data: RegisterFormData): List<Group> {
        val isYearValid = data
            .let {
                it.birthday.year.isValid()
            }
        val isBirthdayValid = data
            .let {
                isYearValid && it.birthday.month.isValid() && it.birthday.day.isValid()
            }
        // Every field must pass its own isValid and the birthday must also be a past date. After
        // trimming, the kana name needs exactly one ASCII or ideographic (U+3000) space, so "ヤマダ
        // タロウ" passes while "ヤマダタロウ" (0 spaces) and "ヤ マダ タロウ" (2 spaces) fail. Prefecture code 0
        // is accepted; any other code needs a non-empty name. Password and retype must match as
        // text.
        val isSubmittable = data
            .let {
                it.mailAddress.isValid() &&
                    it.kanjiName.isValid() &&
                    it.kanaName.isValid() && it.kanaName.kanaName.trim().let { s ->
                    Regex("( |\u3000)").findAll(s).count() == 1
                } && it.phoneNumber.isValid() &&
                    it.birthday.isPastDate() &&
                    isBirthdayValid &&
                    it.postalCode.isValid() &&
                    ((it.prefecture.code == 0) || (it.prefecture.toString().isNotEmpty())) &&
                    it.address.isValid() &&
                    it.building.isValid() &&
                    it.password.isValid() &&
                    it.passwordRetype.isValid() &&
                    (it.password.toString() == it.passwordRetype.toString()) &&
                    it.captchaText.isValid()
            }
        return listOf(
            RegisterFormFooterBindableItem(
                RegisterFormFooterUiModel(isSubmittable),
                ::onSubmitClick
            )
        )
    }

    /**
     * Because formData already holds a value, the mediator emits the footer as soon as it gets an
     * active observer, and then on every form change.
     */
    val formItems = MediatorLiveData<List<Group>>().apply {
        addSource(formData) {
            value = createFormItems(it)
        }
    }

    val infoIconClicks = MutableLiveData<Event<Pair<View, String?>>>()

    val navigationEvents = MutableLiveData<Event<Unit>>()

    val prefectureEvents = MutableLiveData<Event<Pair<List<String>, Int>>>()

    val reloadCaptchaEvents = MutableLiveData<Event<Unit>>()

    /**
     * The repository's fetchUserName result is treated as Base64 text, decoded to bytes and then
     * to a bitmap built with the context's resources. The security items are then rebuilt with
     * pendingInit true. Any exception goes to captchaError, and finally always clears isLoading.
     */
    fun loadCaptcha(context: Context) {
        isLoading.value = true
        launch {
            try {
                val captchaBase64 = registerModel.fetchUserName()
                val decodedString = Base64.decode(captchaBase64, Base64.DEFAULT)
                val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                captchaDrawable = BitmapDrawable(context.resources, decodedByte)
                formData.value?.let {
                    captchaItems.value =
                        createSecurityItems(
                            data = it,
                            pendingInit = true
                        )
                }
            } catch (e: Exception) {
                captchaError.value = Event(e)
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Sends the full name list and the preselected index code - 1, floored at 0: code 13 gives
     * index 12, and code 0 (none) gives index 0.
     */
    private fun onPrefectureSelected(view: View, prefecture: Prefecture) {
        val prefectures = view.resources.getStringArray(R.array.prefectures).toList()
        prefectureEvents.value = Event(
            prefectures to (prefecture.code - 1).coerceAtLeast(0)
        )
    }

    /**
     * The prefecture picked in the picker, by its index in R.array.prefectures (index 0 is code 1).
     * The personal info items are rebuilt so the new name is shown.
     */
    fun selectPrefecture(index: Int) {
        formData.value?.let {
            setFormData(it.copy(prefecture = Prefecture(index + 1)))
            // Rebuilt without validationPending or errorState, so any birthday error state already
            // set stays as it was.
            personalInfoItems.value = createPersonalInfoItems()
        }
    }

    /**
     * Looks up the address of the entered postal code and fills prefecture and address; an empty
     * result leaves the current value. A failure is reported through exceptionEvent.
     */
    suspend fun searchAddress() {
        // Returns early only when there is no form. An empty postal code is still sent to
        // fetchItem.
        val postalCode = formData.value?.postalCode?.toString() ?: return
        isLoading.value = true
        runCatching {
            registerModel.fetchItem(postalCode)
        }.onSuccess { result ->
            formData.value?.run {
                // Finds the code by reverse lookup of the returned name in prefectureMap. A name
                // with no match sets code 0 rather than keeping the old prefecture; only an empty
                // or null name keeps it.
                val prefecture = if (!result?.prefecture.isNullOrEmpty()) {
                    Prefecture(Prefecture.prefectureMap.keys.firstOrNull { code -> Prefecture.prefectureMap[code] == result?.prefecture } ?: 0)
                } else prefecture
                // The !! runs only after the check above has seen a non-empty address on a
                // non-null result.
                val address = if (!result?.address.isNullOrEmpty()) Address(result!!.address) else address
                setFormData(copy(prefecture = prefecture, address = address))
                personalInfoItems.value = createPersonalInfoItems()
            }
        }.onFailure {
            exceptionEvent.value = Event(it as Exception)
        }
        // Runs after either branch, because runCatching has already caught any failure.
        isLoading.value = false
    }

    /**
     * Loads the stored profile into the form. isLoading is cleared on both success and failure,
     * because runCatching catches the error before the last line.
     */
    suspend fun loadFormData() {
        isLoading.value = true
        runCatching {
            registerModel.loadConfig()
        }.onSuccess {
            // With no stored profile, the form is left untouched and the LID login is requested
            // instead; isLoading is still cleared below.
            if (it == null) {
                startLidEvent.value = Event(Unit)
                return@onSuccess
            }
            // Null profile fields become empty strings, and only the last-name kanji and kana
            // fields fill the name fields. Birthday parts are not zero-padded, so 1990-04-05 gives
            // "1990", "4", "5". A non-numeric prefectureCode falls back to 0. Password and captcha
            // fields stay empty.
            setFormData(RegisterFormData(
                mailAddress = MailAddress(it.email ?: ""),
                kanjiName = KanjiName(it.lastNameKanji ?: ""),
                kanaName = KanaName(it.lastNameKana ?: ""),
                phoneNumber = PhoneNumber(it.phoneNumber ?: ""),
                birthday = Date2(
                    Date2.Year(it.birthday?.year?.toString() ?: ""),
                    Date2.Month(it.birthday?.monthValue?.toString() ?: ""),
                    Date2.Day(it.birthday?.dayOfMonth?.toString() ?: "")
                ),
                postalCode = PostalCode(it.postCode ?: ""),
                prefecture = it.prefectureCode?.toIntOrNull()?.run { Prefecture(this) } ?: Prefecture(0),
                address = Address(it.address ?: ""),
                building = Address(it.address2 ?: ""),
                checkableMailMagazines = ArrayList<CheckableMailMagazine>().apply {
                    // Keeps only active magazines and pre-checks those subscribed as Html or Text.
                    it.mailMagazines?.filter { mailMagazine -> mailMagazine.isActive }?.map { mailMagazine -> CheckableMailMagazine(
                        item = mailMagazine,
                        checked = mailMagazine.subscriptionState == LidProviderMailMagazine.SubscriptionState.Html || mailMagazine.subscriptionState == LidProviderMailMagazine.SubscriptionState.Text
                    ) }?.let { checkableMagazines -> addAll(checkableMagazines) }
                },
                sex = it.sex ?: LidProviderUserData.Sex.Undefined
            ))
            // validationPending makes the item validate the loaded values right away.
            personalInfoItems.value = createPersonalInfoItems(validationPending = true)
            extraItems.value = createMailMagazineItems()
        }.onFailure {
            loadError.value = Event(it as Exception)
        }
        isLoading.value = false
    }

    /**
     * Sends the registration with the form's password, its retype and the captcha text. The
     * result comes as submitResults, a failure as submitError.
     */
    fun register(userData: LidProviderUserData) {
        // The password, retype and captcha text come from this snapshot taken before launch, while
        // the profile comes from the caller's userData.
        val data = formData.value ?: return
        launch {
            runCatching {
                registerModel.sendCode(
                    userData,
                    data.password.toString(),
                    data.passwordRetype.toString(),
                    data.captchaText.toString()
                )
            }.onSuccess {
                submitResults.value = Event(it)
            }.onFailure {
                submitError.value = Event(it as Exception)
            }
        }
    }

    /**
     * Only asks the screen to navigate. The lookup itself runs when the screen calls
     * searchAddress.
     */
    fun onSearchAddressClick() {
        formData.value?.let {
            navigationEvents.value =
                Event(
                    Unit
                )
        }
    }

    val validationErrorEvents = MutableLiveData<Event<Unit>>()

    /**
     * If the birthday is fully empty or fully filled, validationErrorEvents is fired. A partly
     * filled birthday instead scrolls to the personal section and flags each part that fails
     * isNumeric. For example, year "1990", month "", day "5" flags the month if the empty text is
     * not numeric. The message is blanked when all three parts pass.
     */
    fun onSubmitClick() {
        formData.value?.let { data ->
            val (mbc, mmc, mdc) = data.birthday.let { Triple(it.year, it.month, it.day) }
            val isEmpty = mbc.toString().isEmpty() && mmc.toString().isEmpty() && mdc.toString().isEmpty()
            val isProper = mbc.toString().isNotEmpty() && mmc.toString().isNotEmpty() && mdc.toString().isNotEmpty()
            if (isEmpty || isProper)
                validationErrorEvents.value = Event(Unit)
            else {
                val message = TextUiModel(R.string.register_birthday_invalid)
                val isYearError = !TextValidator.isNumeric(mbc.value)
                val isMonthError = !TextValidator.isNumeric(mmc.value)
                val isDayError = !TextValidator.isNumeric(mdc.value)
                val allValid = TextValidator.isNumeric(mbc.value) &&
                    TextValidator.isNumeric(mmc.value) &&
                    TextValidator.isNumeric(mdc.value)
                scrollEvents.value = Event(0)
                personalInfoItems.value =
                    createPersonalInfoItems(
                        errorState =
                        BirthdayErrorUiModel(
                            isYearError,
                            isMonthError,
                            isDayError,
                            if (allValid) TextUiModel("") else message
                        )
                    )
            }
        }
    }

    val submitResults = MutableLiveData<Event<PointRepository.PointState>>()

    /**
     * Wraps the same CheckableMailMagazine objects held in formData, so the check callbacks act on
     * the form's own list. With no form, the result is an empty list.
     */
    fun createMailMagazineItems(): List<Group> {
        return formData.value?.checkableMailMagazines?.map {
            RegisterFormMailMagazineBindableItem(it, ::onMailMagazineCheckChanged, ::onMailMagazineInfoIconClick)
        } ?: emptyList()
    }

    /**
     * Empties password, retype and captcha text, then rebuilds the security items with pendingInit
     * false; the captcha image is kept.
     */
    fun clearPasswordFields() {
        formData.value?.let {
            val cleared = it.copy(
                password = Password(""),
                passwordRetype = Password(""),
                captchaText = Captcha("")
            )
            setFormData(cleared)
            captchaItems.value =
                createSecurityItems(cleared, false)
        }
    }

    /**
     * Updates the matching entry's checked flag in place, matching on item equality, and appends
     * the entry if no match exists. It does not call setFormData, so formItems is not recomputed;
     * magazine choices do not affect submittability.
     */
    private fun onMailMagazineCheckChanged(checkableMailMagazine: CheckableMailMagazine) {
        formData.value?.let { data ->
            data.checkableMailMagazines.find { it.item == checkableMailMagazine.item }?.let { mm ->
                mm.checked = checkableMailMagazine.checked
            } ?: run {
                data.checkableMailMagazines.add(checkableMailMagazine)
            }
        }
    }

    /**
     * Logs out of the external-auth session: the linked account chosen for this registration is
     * forgotten, so the next registration starts with a fresh external authentication.
     */
    @Suppress("UNUSED_PARAMETER")
    fun logout(context: Context) {
        // The context is not used; only the repository cache is cleared.
        registerModel.clearCache()
    }

    /**
     * Resets the form to its initial state: every field is emptied and each section is rebuilt
     * from the empty form (the current captcha image is kept).
     */
    fun resetToInitial() {
        val initial = RegisterFormData()
        pending = false
        setFormData(initial)
        // The emptied birthday drops the birthday errors of an earlier submit or check.
        personalInfoItems.value = createPersonalInfoItems(errorState = BirthdayErrorUiModel())
        // A new RegisterFormData has an empty magazine list, so this clears the magazine section.
        extraItems.value = createMailMagazineItems()
        captchaItems.value = createSecurityItems(initial, false)
    }

    private fun onMailMagazineInfoIconClick(view: View, description: String) {
        // Forwards the tapped view and its description for the screen to show.
        infoIconClicks.value = Event(view to description)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling job stops any loadCaptcha or register coroutine that is still running.
        job.cancel()
    }

}
