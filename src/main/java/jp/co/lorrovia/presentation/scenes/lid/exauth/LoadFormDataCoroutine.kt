/*
 * Fills the registration form from the repository's stored configuration, turning each nullable
 * field into its value type, then refreshes the UI and button states. The loading flag is raised
 * before the fetch and lowered after either outcome, while a failure posts a load error event and
 * leaves the form untouched.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import jp.co.lorrovia.domain.scenes.lid.entity.value.Address
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2
import jp.co.lorrovia.domain.scenes.lid.entity.value.KanaName
import jp.co.lorrovia.domain.scenes.lid.entity.value.KanjiName
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.PhoneNumber
import jp.co.lorrovia.domain.scenes.lid.entity.value.PostalCode
import jp.co.lorrovia.domain.scenes.lid.entity.value.Prefecture
import jp.co.lorrovia.utils.Event2
import app.captcha.base.LidProviderMailMagazine
import app.captcha.base.LidProviderUserData

internal suspend fun loadFormData(viewModel: RegisterFormWithExternalAuthViewModel) {
    viewModel.loading.value = true
    runCatching {
        viewModel.repository.loadConfig()
    }.onSuccess {
        viewModel.updateFormData(RegisterFormWithExternalAuthViewModel.RegisterFormData(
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
            magazines = ArrayList<CheckableMailMagazine>().apply {
                // Inactive magazines are dropped; an active one starts checked only for Html or
                // Text subscription, and a null list leaves the list empty.
                it.mailMagazines?.filter { mailMagazine -> mailMagazine.isActive }?.map { mailMagazine -> CheckableMailMagazine(
                    mailMagazine = mailMagazine,
                    isChecked = mailMagazine.subscriptionState == LidProviderMailMagazine.SubscriptionState.Html || mailMagazine.subscriptionState == LidProviderMailMagazine.SubscriptionState.Text
                ) }?.let { checkableMagazines -> addAll(checkableMagazines) }
            },
            sex = it.sex ?: LidProviderUserData.Sex.Undefined
        ))
        viewModel.uiState.value = viewModel.uiState(true)
        viewModel.buttonState.value = viewModel.createButtonState()
    }.onFailure {
        viewModel.loadErrorEvent.value = Event2(it as Exception)
    }
    viewModel.loading.value = false
}
