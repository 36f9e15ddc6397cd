package jp.co.lorrovia.presentation.scenes.velralix.cart

/**
 * Logs the add item analytics event and then shows the content.
 */
internal class SelectContentLambda(private val fragment: VelraLixCartFragment) : () -> Unit {

    /**
     * The analytics event is logged before the content is shown, so it is recorded even if showing
     * the content changes the screen.
     */
    override fun invoke(): Unit = with(VelraLixCartFragment.Companion) {
        fragment.logFirebaseEventWithBuilder("select_content", AddItemAnalyticsLambda)
        fragment.onBackRequested()
    }
}
