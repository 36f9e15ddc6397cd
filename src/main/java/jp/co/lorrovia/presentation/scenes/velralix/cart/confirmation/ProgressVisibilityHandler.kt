package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

/**
 * Updates the loading state when the view model's flag turns on.
 */
internal class ProgressVisibilityHandler(
    private val fragment: VelraLixCartConfirmationFragment
) : Function1<Boolean, Unit> {
    /**
     * A false flag is ignored. Only true refreshes the loading state.
     */
    override fun invoke(isProgressVisible: Boolean) {
        if (isProgressVisible) {
            fragment.updateLoadingState()
        }
    }
}
