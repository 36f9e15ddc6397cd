/*
 * Logs a select_content analytics event from the cart fragment each time it is invoked. The Unit
 * argument is unused.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

internal class CartFragmentSelectContentLogger(private val fragment: VelraLixCartFragment) : Function1<Unit, Unit> {
    override fun invoke(value: Unit) {
        fragment.logFirebaseEventWithBuilder("select_content", { CreditCardSettingAnalyticsLambda(this) })
    }
}
