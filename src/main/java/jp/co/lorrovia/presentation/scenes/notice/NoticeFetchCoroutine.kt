/*
 * Launches a coroutine in the view model's scope that passes the notice to serviceApi.saveProfile
 * and posts any exception to errorEvents.
 */
package jp.co.lorrovia.presentation.scenes.notice

import androidx.lifecycle.viewModelScope
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.launch
import app.model2.Notice

internal fun NoticeViewModel.fetchNotice(noticeRequest: Notice) = viewModelScope.launch {
    try {
        serviceApi.saveProfile(noticeRequest)
    } catch (e: Exception) {
        errorEvents.value = Event(e)
    } finally {
        // The flag is cleared whether the call succeeds or throws.
        loadingState.value = false
    }
}
