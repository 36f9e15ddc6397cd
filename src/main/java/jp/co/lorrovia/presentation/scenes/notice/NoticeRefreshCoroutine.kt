package jp.co.lorrovia.presentation.scenes.notice

import androidx.lifecycle.viewModelScope
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.launch

internal fun NoticeViewModel.refreshNotice()  = viewModelScope.launch {
    try {
        isLoading.value = true
        setLoadingState(true)
        triggerEvent(refreshEvent)
    } catch (e: Exception) {
        errorEvent.value = Event(e)
    } finally {
        // Clears isLoading once triggerEvent returns or throws, right after it was set true.
        isLoading.value = false
    }
}
