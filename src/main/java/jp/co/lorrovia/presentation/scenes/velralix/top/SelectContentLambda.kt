/*
 * Logs a select_content event with the login banner parameters, then passes the fragment to
 * VelraLixTopFragment.refreshMenu, in that order on every invocation.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

internal class SelectContentLambda(private val fragment: VelraLixTopFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.apply {
            logFirebaseEventWithBuilder(
                    "select_content", LoginBannerAnalyticsLambda.instance
            )
            VelraLixTopFragment.refreshMenu(this)
        }
    }
}
