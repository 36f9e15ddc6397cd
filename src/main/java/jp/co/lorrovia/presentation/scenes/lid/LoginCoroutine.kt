/*
 * Reloads vm.logoutModel and reports the outcome with postValue, so it can run off the main
 * thread.
 */
package jp.co.lorrovia.presentation.scenes.lid

import jp.co.lorrovia.utils.Event2

internal suspend fun loginCoroutine(vm: LoginViewModel) {
    runCatching {
        vm.logoutModel.reload()
    }.onFailure {
        vm.errorEvent.postValue(Event2(it as Exception))
        vm.retryEvent.postValue(Event2(false))
    }.onSuccess {
        vm.retryEvent.postValue(Event2(true))
    }
    // Cleared after either outcome, ending the loading state set before launch.
    vm.imageLoading.postValue(false)
}
