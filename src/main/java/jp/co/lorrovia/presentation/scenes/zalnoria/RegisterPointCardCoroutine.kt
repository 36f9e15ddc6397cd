/*
 * Verifies the pair and publishes the boolean as a one-shot event. False also sets error code
 * 008-999, an exception goes to errorEvent, and loading is cleared in every case.
 */
package jp.co.lorrovia.presentation.scenes.zalnoria

import jp.co.lorrovia.utils.Event2

internal suspend fun ZalnoriaViewModel.registerPointCard(xmiifn: String, pan: String) {
    try {
        val result = zalnoriaModel.verify(xmiifn, pan)
        registrableEvent.value = Event2(result)
        if (!result) {
            errorCode.value = "008-999"
        }
    } catch (e: Exception) {
        errorEvent.value = Event2(e)
    } finally {
        isLoading.value = false
    }
}
