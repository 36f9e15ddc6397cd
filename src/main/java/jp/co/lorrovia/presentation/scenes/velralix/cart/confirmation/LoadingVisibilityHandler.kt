package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

/**
 * Updates the loading state when the view model's flag turns on.
 */
internal class LoadingVisibilityHandler(
    private val fragment: VelraLixCartConfirmationFragment
) : Function1<Boolean, Unit> {
    /**
     * A false flag is ignored. Only true refreshes the loading state.
     */
    override fun invoke(isLoadingVisible: Boolean) {
        if (isLoadingVisible) {
            fragment.updateLoadingState()
        }
    }
}
