/*
 * Binds the personal-information part of an external-auth registration form inside a Groupie list.
 * bind fills each field from the current formData value, wires focus-loss validation, the sex
 * radio buttons and the prefecture and address-search buttons, and can run every validator at once
 * when validationPending is set. There is one text watcher per field, each built with this item;
 * they are attached only while the view is on screen and removed on detach, so setText calls in a
 * bind that runs before attach reach no watcher. Companion validators read the field text, build
 * the matching domain value and set an error. Birthday errors are kept in a companion-wide
 * errorState that bind shows again.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.InputType
import android.view.View
import androidx.lifecycle.LiveData
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RegistrationFormBinding
import jp.co.lorrovia.domain.scenes.lid.entity.value.Address
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2.Day
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2.Month
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2.Year
import jp.co.lorrovia.domain.scenes.lid.entity.value.KanaName
import jp.co.lorrovia.domain.scenes.lid.entity.value.KanjiName
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.PhoneNumber
import jp.co.lorrovia.domain.scenes.lid.entity.value.PostalCode
import jp.co.lorrovia.domain.scenes.lid.entity.value.Prefecture
import jp.co.lorrovia.domain.scenes.lid.entity.value.TextValidator
import jp.co.lorrovia.extensions.setOnSafeClickListenerDefault
import jp.co.lorrovia.presentation.view.TextUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.captcha.base.LidProviderUserData.Sex

/**
 * As a data class, equality and hashCode come only from these constructor values (the LiveData and
 * the callbacks). The watchers, viewHolder and validationPending are left out, and copy builds
 * fresh watchers. formData is read only as its current value inside bind and the prefecture click,
 * never observed, so new data appears only after a rebind.
 */
data class RegisterFormPersonalInfoBindableItem(

        val formData: LiveData<RegisterFormWithExternalAuthViewModel.RegisterFormData>,

        val onMailAddressTextChanged: (MailAddress) -> Unit,
        val onKanjiNameTextChanged: (KanjiName) -> Unit,
        val onKanaNameTextChanged: (KanaName) -> Unit,
        val onPhoneNumberTextChanged: (PhoneNumber) -> Unit,
        val onBirthdayYearTextChanged: (Year) -> Unit,
        val onBirthdayMonthTextChanged: (Month) -> Unit,
        val onBirthdayDayTextChanged: (Day) -> Unit,
        val onSexChanged: (Sex) -> Unit,
        val onPostalCodeTextChanged: (PostalCode) -> Unit,
        val onAddressTextChanged: (Address) -> Unit,
        val onBuildingTextChanged: (Address) -> Unit,
        val onPrefectureClick: (View, Prefecture) -> Unit,
        val onSearchAddressClick: () -> Unit

) : BindableItem<RegistrationFormBinding>() {

    /**
     * There is one watcher instance per field for the life of this item, so the exact instance
     * added in onViewAttachedToWindow can be removed in onViewDetachedFromWindow.
     */
    private val mailAddressWatcher = ClearThirdFieldErrorWatcher(this)

    private val kanjiNameWatcher = ClearSecondFieldErrorWatcher(this)
    private val kanaNameWatcher = SpaceCheckTextWatcher(this)

    private val phoneNumberWatcher = ClearFourthFieldErrorWatcher(this)

    private val birthdayYearWatcher = BirthdayTextWatcher(this)
    private val birthdayMonthWatcher = SecondaryTextWatcher(this)
    private val birthdayDayWatcher = ValidationTextWatcher(this)

    private val postalCodeWatcher = ErrorClearingTextWatcher(this)
    /**
     * addressWatcher goes on textFieldFirst and buildingWatcher on textFieldFifth. This matches
     * bind, where textFieldFirst shows data.address and textFieldFifth shows data.building.
     */
    private val addressWatcher = ImpressionTrackingLambda2(this)
    private val buildingWatcher = ClearFirstFieldErrorWatcher(this)

    /**
     * Holds the attached view holder between onViewAttachedToWindow and onViewDetachedFromWindow,
     * and is null otherwise.
     */
    var viewHolder: GroupieViewHolder<RegistrationFormBinding>? = null

    override fun bind(binding: RegistrationFormBinding, position: Int) {

        // Every bind gives each input the ListTitleUiView appearance. Field mapping: Eighth mail,
        // Seventh kanji name, Sixth kana name, Ninth phone, Fourth/Third/Second birthday
        // year/month/day, Tenth postal code, First and Fifth the two address lines.
        val itemInputView = binding.textFieldEighth
        itemInputView.textInputEditText.setTextAppearance(R.style.ListTitleUiView)
        val kanjiNameInputView = binding.textFieldSeventh
        kanjiNameInputView.textInputEditText.setTextAppearance(R.style.ListTitleUiView)

        val kanaNameInputView = binding.textFieldSixth
        kanaNameInputView.textInputEditText.setTextAppearance(R.style.ListTitleUiView)
        val phoneNumberInputView = binding.textFieldNinth
        phoneNumberInputView.textInputEditText.setTextAppearance(R.style.ListTitleUiView)

        val birthdayYearInputView = binding.textFieldFourth
        birthdayYearInputView.textInputEditText.setTextAppearance(R.style.ListTitleUiView)
        val birthdayMonthInputView = binding.textFieldThird
        birthdayMonthInputView.textInputEditText.setTextAppearance(R.style.ListTitleUiView)
        val birthdayDayInputView = binding.textFieldSecond
        birthdayDayInputView.textInputEditText.setTextAppearance(R.style.ListTitleUiView)

        val postalCodeInputView = binding.textFieldTenth
        postalCodeInputView.textInputEditText.setTextAppearance(R.style.ListTitleUiView)
        // 都道府県選択ボタン
        binding.buttonLinerFirst.setTextAppearance(R.style.ListTitleUiView)
        val buildingNameInputView = binding.textFieldFirst
        buildingNameInputView.textInputEditText.setTextAppearance(R.style.ListTitleUiView)
        val addressNo1InputView = binding.textFieldFifth
        addressNo1InputView.textInputEditText.setTextAppearance(R.style.ListTitleUiView)

        // Runs only when formData holds a value; on null, the fields keep whatever text the reused
        // view already had.
        formData.value?.let { data ->
            itemInputView.textInputEditText.setText(data.mailAddress.toString())
            kanjiNameInputView.textInputEditText.setText(data.kanjiName.toString())

            kanaNameInputView.textInputEditText.setText(data.kanaName.toString())
            phoneNumberInputView.textInputEditText.setText(data.phoneNumber.toString())

            binding.buttonLinerFirst.setText(data.prefecture.toString())
            birthdayYearInputView.textInputEditText.setText(data.birthday.year.toString())
            birthdayMonthInputView.textInputEditText.setText(data.birthday.month.toString())
            birthdayDayInputView.textInputEditText.setText(data.birthday.day.toString())

            // Birthday errors are not recomputed here. The last errorState, shared by all
            // instances, is shown again, so birthday errors survive a rebind.
            showBirthdayErrors(binding)

            // Man maps to radioSecond, Woman to radioFirst and Unknown to radioThird; Undefined
            // yields View.NO_ID, which clears the group. The reverse mapping in the checked-change
            // listener below must stay in step with this one.
            when (data.sex) {
                Sex.Man -> binding.radioSecond.id
                Sex.Woman -> binding.radioFirst.id
                Sex.Unknown -> binding.radioThird.id
                Sex.Undefined -> View.NO_ID
            }.also { id ->
                if (id != View.NO_ID) {
                    binding.radioGroup.check(id)
                } else {
                    binding.radioGroup.clearCheck()
                }
            }

            postalCodeInputView.textInputEditText.setText(data.postalCode.toString())

            // textFieldFirst receives data.address and textFieldFifth receives data.building.
            buildingNameInputView.textInputEditText.setText(data.address.toString())
            addressNo1InputView.textInputEditText.setText(data.building.toString())

        }

        // The focus listeners below only set an error when a field loses focus with invalid text;
        // none of them clears an error. Each bind replaces the focus listener set by the previous
        // bind.
        itemInputView.textInputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !MailAddress(itemInputView.textInputEditText.text.toString()).isValid()) {
                itemInputView.setError(itemInputView.resources.getString(R.string.login_email_invalid))
            }
        }

        kanjiNameInputView.textInputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !KanjiName(kanjiNameInputView.textInputEditText.text.toString()).isValid()) {
                kanjiNameInputView.setError(kanjiNameInputView.resources.getString(R.string.register_zenkaku_invalid))
            }
        }

        kanaNameInputView.textInputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (!KanaName(kanaNameInputView.textInputEditText.text.toString()).isValid()) {
                    kanaNameInputView.setError(kanaNameInputView.resources.getString(R.string.register_zenkaku_katakana_invalid))
                }
            }
        }

        phoneNumberInputView.textInputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !PhoneNumber(phoneNumberInputView.textInputEditText.text.toString()).isValid()) {
                phoneNumberInputView.setError(phoneNumberInputView.resources.getString(R.string.register_phone_invalid))
            }
        }

        binding.buttonLinerFirst.setOnClickListener {
            // Passes the current prefecture, or none (code 0) when the form has no data.
            onPrefectureClick.invoke(it, formData.value?.prefecture ?: Prefecture(0))
        }

        // One shared listener means leaving any of the three birthday fields revalidates all three
        // together, since isPastDate depends on the full date.
        val birthdayChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateBirthday(binding)
            }
        }
        birthdayYearInputView.textInputEditText.setOnFocusChangeListener(birthdayChangeListener)
        birthdayMonthInputView.textInputEditText.setOnFocusChangeListener(birthdayChangeListener)
        birthdayDayInputView.textInputEditText.setOnFocusChangeListener(birthdayChangeListener)

        // This listener is set after radioGroup.check in the same bind, so that check call can
        // reach only a listener left by an earlier bind. Unchecked or unknown ids map to
        // Sex.Undefined.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val sex = when (checkedId) {
                binding.radioFirst.id -> Sex.Woman
                binding.radioSecond.id -> Sex.Man
                binding.radioThird.id -> Sex.Unknown
                else -> Sex.Undefined
            }

            onSexChanged.invoke(sex)
        }

        // Postal code validation also enables or disables the address search button, so the full
        // validator runs here rather than a plain error check.
        postalCodeInputView.textInputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validatePostalCode(binding)
            }
        }

        binding.buttonLinerSecond.setOnSafeClickListenerDefault {
            onSearchAddressClick.invoke()
        }

        // Both address lines use the Address value type and the register_zenkaku_invalid message.
        buildingNameInputView.textInputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !Address(buildingNameInputView.textInputEditText.text.toString()).isValid()) {
                buildingNameInputView.setError(buildingNameInputView.resources.getString(R.string.register_zenkaku_invalid))
            }
        }

        addressNo1InputView.textInputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !Address(addressNo1InputView.textInputEditText.text.toString()).isValid()) {
                addressNo1InputView.setError(addressNo1InputView.resources.getString(R.string.register_zenkaku_invalid))
            }
        }
        // Dispatchers.Main posts the block to the main looper, so input types are set after bind
        // returns rather than inline. Phone gets TYPE_CLASS_PHONE; the three birthday fields and
        // the postal code get TYPE_CLASS_NUMBER. setRawInputType changes only the keyboard type,
        // not how the text is shown.
        GlobalScope.launch(Dispatchers.Main) {
            binding.apply {
                textFieldNinth.textInputEditText.setRawInputType(InputType.TYPE_CLASS_PHONE)
                textFieldFourth.textInputEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER)
                textFieldThird.textInputEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER)
                textFieldSecond.textInputEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER)
                textFieldTenth.textInputEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER)
            }
        }
        // A one-shot request: the flag is cleared first, so every validator runs on this bind
        // only, against the text just set from formData.
        if (validationPending) {
            validationPending = false

            validateMailAddress(binding)
            validateKanjiName(binding)
            validateKanaName(binding)
            validatePhoneNumber(binding)
            validateBirthday(binding)
            validatePostalCode(binding)
            validateBuildingName(binding)
            validateAddress(binding)
        }
    }

    /**
     * A non-null payload for any change lets RecyclerView rebind the existing view holder instead
     * of animating a swap, so fields being edited keep their views; Groupie then calls bind again.
     */
    override fun getChangePayload(newItem: Item<*>): Any? = true

    override fun getLayout(): Int = R.layout.list_item_register_form_personal_info

    /**
     * Watchers are attached here rather than in bind. A bind that runs before attach does not
     * trigger them, but a bind while attached (for a payload change) does.
     */
    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<RegistrationFormBinding>) {
        this.viewHolder = viewHolder
        viewHolder.binding.apply {
            textFieldEighth.textInputEditText.addTextChangedListener(mailAddressWatcher)
            textFieldSeventh.textInputEditText.addTextChangedListener(kanjiNameWatcher)
            textFieldSixth.textInputEditText.addTextChangedListener(kanaNameWatcher)
            textFieldNinth.textInputEditText.addTextChangedListener(phoneNumberWatcher)
            textFieldFourth.textInputEditText.addTextChangedListener(birthdayYearWatcher)
            textFieldThird.textInputEditText.addTextChangedListener(birthdayMonthWatcher)
            textFieldSecond.textInputEditText.addTextChangedListener(birthdayDayWatcher)
            textFieldTenth.textInputEditText.addTextChangedListener(postalCodeWatcher)
            textFieldFirst.textInputEditText.addTextChangedListener(addressWatcher)
            textFieldFifth.textInputEditText.addTextChangedListener(buildingWatcher)
        }
    }

    /**
     * Must remove the same instances added on attach. TextView keeps duplicate watchers, so a
     * missed removal would make a field notify twice after the view reattaches.
     */
    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<RegistrationFormBinding>) {
        this.viewHolder = null
        viewHolder.binding.apply {
            textFieldEighth.textInputEditText.removeTextChangedListener(mailAddressWatcher)
            textFieldSeventh.textInputEditText.removeTextChangedListener(kanjiNameWatcher)
            textFieldSixth.textInputEditText.removeTextChangedListener(kanaNameWatcher)
            textFieldNinth.textInputEditText.removeTextChangedListener(phoneNumberWatcher)
            textFieldFourth.textInputEditText.removeTextChangedListener(birthdayYearWatcher)
            textFieldThird.textInputEditText.removeTextChangedListener(birthdayMonthWatcher)
            textFieldSecond.textInputEditText.removeTextChangedListener(birthdayDayWatcher)
            textFieldTenth.textInputEditText.removeTextChangedListener(postalCodeWatcher)
            textFieldFirst.textInputEditText.removeTextChangedListener(addressWatcher)
            textFieldFifth.textInputEditText.removeTextChangedListener(buildingWatcher)
        }
    }

    /**
     * Only cleared in this class; when true, the next bind runs every validator once.
     */
    var validationPending = false

    companion object {

        /**
         * Lives in the companion, so one value is shared by every instance and every bound view;
         * validateBirthday writes it and showBirthdayErrors reads it.
         */
        var errorState = BirthdayErrorUiModel()

        /**
         * Each validator builds the domain value from the current field text and always calls
         * setError, passing an empty message when the value is valid.
         */
        fun validateMailAddress(binding: RegistrationFormBinding) {
            MailAddress(binding.textFieldEighth.textInputEditText.text.toString()).let { mailAddress ->
                val error = if (!mailAddress.isValid()) {
                    binding.textFieldEighth.resources.getString(R.string.login_email_invalid)
                } else {
                    ""
                }
                binding.textFieldEighth.setError(error)
            }
        }

        fun validateKanjiName(binding: RegistrationFormBinding) {
            // Spaces are counted after trim, which also drops full-width edge spaces. For example,
            // 山田 太郎 gives 1, 山田太郎 gives 0 and 山田  太郎 gives 2.
            KanjiName(binding.textFieldSeventh.textInputEditText.text.toString()).let { kanjiName ->
                val spaceCount = kanjiName.kanjiName.trim().let {
                    " |　".toRegex().findAll(it).count()
                }
                // A message is chosen only when isValid fails: the full-width check comes first,
                // then a missing space, then extra spaces. An invalid name that is full width with
                // exactly one space gets an empty message.
                val error: String = when {
                    !kanjiName.isValid() -> {
                        when {
                            !kanjiName.isFullWidthName() -> binding.textFieldSeventh.resources.getString(R.string.register_zenkaku_invalid)
                            spaceCount == 0 -> binding.textFieldSeventh.resources.getString(R.string.register_space_required_error)
                            spaceCount > 1 -> binding.textFieldSeventh.resources.getString(R.string.register_space_invalid)
                            else -> ""
                        }
                    }
                    else -> ""
                }
                binding.textFieldSeventh.setError(error)
            }
        }

        fun validateKanaName(binding: RegistrationFormBinding) {
            KanaName(binding.textFieldSixth.textInputEditText.text.toString()).let { kanaName ->
                val spaceCount = kanaName.kanaName.trim().let {
                    " |　".toRegex().findAll(it).count()
                }
                val error: String = when {
                    // Unlike the kanji check, this one requires exactly one space on top of
                    // isValid. A name that passes isValid but has no space still gets the
                    // space-required message, and an isValid failure takes precedence over the
                    // space messages.
                    !(kanaName.isValid() && spaceCount == 1) -> {
                        when {
                            !kanaName.isValid() -> binding.textFieldSixth.resources.getString(R.string.register_zenkaku_katakana_invalid)
                            spaceCount == 0 -> binding.textFieldSixth.resources.getString(R.string.register_space_required_error)
                            spaceCount > 1 -> binding.textFieldSixth.resources.getString(R.string.register_space_invalid)
                            else -> ""
                        }
                    }
                    else -> {
                        ""
                    }
                }
                binding.textFieldSixth.setError(error)
            }
        }

        fun validatePhoneNumber(binding: RegistrationFormBinding) {
            PhoneNumber(binding.textFieldNinth.textInputEditText.text.toString()).let { phoneNumber ->
                val error = if (!phoneNumber.isValid()) {
                    binding.textFieldNinth.resources.getString(R.string.register_phone_invalid)
                } else {
                    ""
                }
                binding.textFieldNinth.setError(error)
            }
        }

        /**
         * All three fields are read together, since one error model covers the whole date.
         */
        fun validateBirthday(binding: RegistrationFormBinding) {
            val year = Year(binding.textFieldFourth.textInputEditText.text.toString())
            val month = Month(binding.textFieldThird.textInputEditText.text.toString())
            val day = Day(binding.textFieldSecond.textInputEditText.text.toString())

            val isYearError = !year.isValid()
            val isMonthError = !month.isValid()
            val isDayError = !day.isValid()
            val birthday = Date2(year, month, day)

            // Field errors win over the date check. If only the month fails isValid, the model
            // flags just the month with register_birthday_invalid. isPastDate is checked only when
            // all three pass, and a date that is not in the past flags all three with
            // register_birthday_all_invalid.
            errorState = when {
                isYearError || isMonthError || isDayError ->
                    BirthdayErrorUiModel(isYearError, isMonthError, isDayError, TextUiModel(R.string.register_birthday_invalid))
                !birthday.isPastDate() ->
                    BirthdayErrorUiModel(true, true, true, TextUiModel(R.string.register_birthday_all_invalid))
                else ->
                    BirthdayErrorUiModel()
            }
            // The result is stored before it is shown, so a later bind can display the same state
            // again.
            showBirthdayErrors(binding)
        }

        /**
         * Applies errorState to the three birthday fields and puts its shared message into
         * textTitle.
         */
        fun showBirthdayErrors(binding: RegistrationFormBinding) {
            binding.textFieldFourth.setError(errorState.yearErrorPadding)
            binding.textFieldThird.setError(errorState.monthErrorPadding)
            binding.textFieldSecond.setError(errorState.dayErrorPadding)
            TextUiModel.TextUiModelBindingAdapters.bindText(binding.textTitle, errorState.message)
        }

        fun validatePostalCode(binding: RegistrationFormBinding) {
            PostalCode(binding.textFieldTenth.textInputEditText.text.toString()).let { postalCode ->
                val resources = binding.root.resources

                val error = when {

                    !postalCode.isValid() -> {

                        when
                        {
                            // The checks run in order: non-numeric first, then length. For
                            // example, a numeric 5-digit number gets the length message, while a
                            // 7-digit numeric one that still fails isValid gets an empty message.
                            !TextValidator.isNumeric(postalCode.number) -> resources.getString(R.string.register_number_invalid)
                            postalCode.number.length != 7 -> resources.getString(R.string.register_form_with_external_auth_postal_code_invalid_length)
                            else -> ""
                        }
                    }
                    else -> ""
                }
                // When there is a message, the field receives only a single full-width space as
                // its error, and the message text itself goes to textSubtitle.
                binding.textFieldTenth.setError(if (error.isNotEmpty()) "　" else "")
                binding.textSubtitle.setText(error)
                // The address search button is enabled only for a valid postal code, whichever
                // message was chosen.
                binding.buttonLinerSecond.isEnabled = postalCode.isValid()
            }
        }

        /**
         * Checks textFieldFirst, which bind fills from data.address.
         */
        fun validateBuildingName(binding: RegistrationFormBinding) {
            Address(binding.textFieldFirst.textInputEditText.text.toString()).let {
                val error = if (!it.isValid()) {
                    binding.root.resources.getString(R.string.register_zenkaku_invalid)
                } else {
                    ""
                }
                binding.textFieldFirst.setError(error)
            }
        }

        /**
         * Checks textFieldFifth, which bind fills from data.building.
         */
        fun validateAddress(binding: RegistrationFormBinding) {
            Address(binding.textFieldFifth.textInputEditText.text.toString()).let {
                val error = if (!it.isValid()) {
                    binding.root.resources.getString(R.string.register_zenkaku_invalid)
                } else {
                    ""
                }
                binding.textFieldFifth.setError(error)
            }
        }
    }

}
