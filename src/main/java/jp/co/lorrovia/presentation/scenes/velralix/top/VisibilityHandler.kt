package jp.co.lorrovia.presentation.scenes.velralix.top

internal class VisibilityHandler(private val fragment: VelraLixTopFragment) : (Boolean) -> Unit {
    /**
     * true shows the progress display; false calls onActionDone instead.
     */
    override fun invoke(visible: Boolean) {
        if (visible) fragment.showProgress()
        else fragment.onActionDone()
    }
}
