/*
 * Runs zalnoriaModel verification and publishes its result as an event. It sets pointInfoLoading
 * while the call runs.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.utils.Event2

/**
 * 検証処理を実行し、ローディング状態と結果を通知する
 */
suspend fun HomeViewModel.loadingState(track: String, track_kana: String) {
    try {
        pointInfoLoading.value = true
        val ret = zalnoriaModel.verify(track, track_kana)
        booleanEvent.value = Event2(ret)
        if (!ret) {
            errorCode.value = "008-999"
        }
    } catch (e: Exception) {
        exceptionEvent.value = Event2(e)
    } finally {
        // The finally block runs after success, a false result or an exception, so the loading
        // flag is always cleared.
        pointInfoLoading.value = false
    }
}
