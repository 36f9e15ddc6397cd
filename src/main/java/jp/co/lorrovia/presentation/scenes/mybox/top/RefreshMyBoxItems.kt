package jp.co.lorrovia.presentation.scenes.mybox.top

class RefreshMyBoxItems(private val model: MyBoxTopViewModel) {
    /**
     * Selection mode is set before loading; a throw from either becomes a failure.
     */
    suspend operator fun invoke(): Result<List<*>> = runCatching {
        model.myBoxModel.setSelectionMode(true)
        model.myBoxModel.loadItems(true)
    }
}
