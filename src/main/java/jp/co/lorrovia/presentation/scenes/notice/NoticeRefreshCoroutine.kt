package jp.co.lorrovia.presentation.scenes.notice

import androidx.lifecycle.viewModelScope
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.launch

internal fun NoticeViewModel.refreshNotice()  = viewModelScope.launch {
    try {
        loadingState.value = true
        loadNotices(true)
        refreshEvents.triggerEvent()
    } catch (e: Exception) {
        errorEvents.value = Event(e)
    } finally {
        // Clears isLoading once triggerEvent returns or throws, right after it was set true.
        loadingState.value = false
    }
}

/**
 * The pull-to-refresh of the notice screen, started in the view model's scope: fetches the
 * notices again, as refreshNotice does.
 */
internal class NoticeRefreshCoroutine(private val viewModel: NoticeViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.refreshNotice().join()
    }
}
