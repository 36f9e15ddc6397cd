package jp.co.lorrovia.presentation.scenes.mybox.top

import kotlin.coroutines.cancellation.CancellationException

class RefreshMyBoxItems(private val model: MyBoxTopViewModel) {
    /**
     * Selection mode is set before loading; a throw from either, other than cancellation, becomes a failure.
     */
    suspend operator fun invoke(): Result<List<*>> = runCatching {
        model.myBoxModel.setSelectionMode(true)
        model.myBoxModel.loadItems(true)
    }.onFailure { if (it is CancellationException) throw it }
}
