package jp.co.lorrovia.presentation.scenes.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Scrolls the list by one item width every 4 seconds while the scope is active
internal suspend fun CoroutineScope.autoScroll(startDelay: Long, manager: LinearLayoutManager, recyclerView: RecyclerView) {
    delay(startDelay)
    while (isActive) {
        val view = manager.findViewByPosition(manager.findFirstVisibleItemPosition())
        // With no visible item the offset is 0, so that tick scrolls nothing.
        val right = view?.right ?: 0
        // E.g. a right edge at 320 px scrolls 320 px over 500 ms.
        recyclerView.smoothScrollBy(right, 0, null, 500)
        delay(4000)
    }
}
