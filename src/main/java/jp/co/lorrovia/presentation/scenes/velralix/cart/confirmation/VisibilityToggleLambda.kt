package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

/**
 * Reacts to the view model's visibility flag.
 */
internal class VisibilityToggleLambda(
    private val fragment: VelraLixCartConfirmationFragment
) : Function1<Boolean, Unit> {
    /**
     * True shows the progress display; false reports the action as done.
     */
    override fun invoke(isProgressVisible: Boolean) {
        if (isProgressVisible) {
            fragment.showProgress()
        } else {
            fragment.onActionDone()
        }
    }
}
