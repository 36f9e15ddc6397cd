package jp.co.lorrovia.presentation.scenes.belrarix

import jp.co.lorrovia.utils.Event

/**
 * When the event coupon flow reports its result, returns to the screen named by the activity's
 * transition flow. Nothing happens while no flow is set.
 */
internal class ReturnDestinationHandler(
    private val activity: BelraRixActivity
) : (Event<Unit>) -> Unit {
    override fun invoke(event: Event<Unit>) {
        activity.viewModel.transitionFlow?.let {
            BelraRixActivity.navigateByDestination(activity, ReturnDestination(it))
        }
    }
}
