/*
 * Handles the my-store setting action by logging a select_content analytics event, whose
 * parameters come from SendMyStoreSettingAnalyticsLambda, and then navigating from the top
 * fragment to the my-store setting activity.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo

internal class MyStoreSettingNavLambda(
    private val fragment: VelraLixTopFragment
) : Function1<Unit, Unit> {
    override operator fun invoke(p1: Unit) {
        fragment.logEvent("select_content", SendMyStoreSettingAnalyticsLambda)
        fragment.navigateTo(
            fragment.navController,
            R.id.velraLixTopFragment,
            R.id.action_velraLixTopFragment_to_myStoreSettingActivity
        )
    }
}
