/*
 * Fetches the PONTA account message for the register menu and publishes it, or the failure, as a
 * one-shot event while loading is shown.
 */
package jp.co.lorrovia.presentation.scenes.lid

import jp.co.lorrovia.domain.scenes.lid.entity.value.AccountType
import jp.co.lorrovia.utils.Event2

internal suspend fun RegisterMenuViewModel.requestPontaMessage() {
    loading.value = true
    runCatching {
        registerModel.getMessage(AccountType.PONTA)
    }.onSuccess {
        // A null message is published as an empty string.
        messageEvent.value = Event2(it.orEmpty())
    }.onFailure {
        errorEvent.value = Event2(it as Exception)
    }
    // This runs after either outcome, so loading is also turned off after a failure.
    loading.value = false
}
