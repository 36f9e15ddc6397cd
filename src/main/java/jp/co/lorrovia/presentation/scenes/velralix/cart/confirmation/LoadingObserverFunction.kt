package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

/**
 * Shows the progress while the loading flag is true and dismisses it otherwise; null counts as
 * not loading.
 */
internal class LoadingObserverFunction(
    private val fragment: VelraLixCartConfirmationFragment
) : (Any?) -> Unit {
    override fun invoke(isLoading: Any?) {
        if (isLoading == true) {
            fragment.showProgress()
        } else {
            fragment.dismissProgress()
        }
    }
}
