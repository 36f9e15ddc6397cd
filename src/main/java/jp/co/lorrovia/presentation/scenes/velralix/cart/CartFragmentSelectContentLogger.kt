package jp.co.lorrovia.presentation.scenes.velralix.cart

internal class CartFragmentSelectContentLogger(private val fragment: VelraLixCartFragment) : Function1<Unit, Unit> {
    override fun invoke(value: Unit) {
        val f = this.fragment
        // Sends a select_content event whose parameters come from
        // CreditCardSettingAnalyticsLambda.
        f.logFirebaseEventWithBuilder("select_content", { CreditCardSettingAnalyticsLambda(this) })
    }
}
