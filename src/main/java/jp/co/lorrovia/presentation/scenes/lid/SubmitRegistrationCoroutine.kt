/*
 * Submits the registration form through the registerModel of RegisterViewModel and reports the
 * outcome as Events. The repository result goes to registrationResult, any thrown exception goes
 * to error, and isProcessing is set back to false whatever happens.
 */
package jp.co.lorrovia.presentation.scenes.lid

import app.auth.PointRepository
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2
import jp.co.lorrovia.domain.scenes.lid.entity.value.FirstName
import jp.co.lorrovia.domain.scenes.lid.entity.value.LastName
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.domain.scenes.lid.entity.value.PhoneNumber
import jp.co.lorrovia.utils.Event

internal suspend fun submitRegistrationCoroutine(
    model: RegisterViewModel,
    formValue: MailAddress,
    password: Password,
    retypedPassword: Password,
    captcha: Captcha,
    lastName: LastName,
    firstName: FirstName,
    birthDate: Date2?,
    phoneNumber: PhoneNumber?
) {
    try {
        // Birth date and phone number are optional and passed through as given, while the other
        // two slots of submitPointRequest always get null here.
        model.registerModel.submitPointRequest(
            formValue,
            password,
            retypedPassword,
            captcha,
            lastName,
            firstName,
            birthDate,
            null, phoneNumber, null
        ).also { result ->
            when (result) {

                is PointRepository.PointState.Loading -> {
                    model.registrationResult.value =
                        Event(RegisterViewModel.RegistrationResult.RegistrationSuccess)
                }

                is PointRepository.PointState.Failure -> {
                    // The failure message from the repository is wrapped unchanged in
                    // RegistrationFailure.
                    model.registrationResult.value =
                        Event(RegisterViewModel.RegistrationResult.RegistrationFailure(result.message))
                }
            }
        }

    } catch (e: Exception) {
        // An exception from submitPointRequest skips registrationResult entirely, so the view
        // learns of it only through error.
        model.error.value = Event(e)
    } finally {
        model.isProcessing.value = false
    }
}
