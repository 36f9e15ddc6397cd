/*
 * Refreshes the login session and then the home data, with isLoading true throughout. Any
 * Exception is published as an exceptionEvent instead of being thrown.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.utils.Event2

/**
 * 利用者、ホーム画面の各種情報の取得と更新を行う。
 */
internal suspend fun refreshDataCoroutine(model: HomeViewModel) {
    model.isLoading.value = true
    try {
        // 利用者情報の更新
        model.loginModel.refreshSession()

        // データロード
        model.loadHomeData()
    } catch (e: Exception) {
        model.exceptionEvent.value = Event2(e)
    } finally {
        model.isLoading.value = false
    }
}
