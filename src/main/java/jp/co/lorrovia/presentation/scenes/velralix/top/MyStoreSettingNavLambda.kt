package jp.co.lorrovia.presentation.scenes.velralix.top

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateFrom

internal class MyStoreSettingNavLambda(
    private val fragment: VelraLixTopFragment
) : Function1<Unit, Unit> {
    override operator fun invoke(p1: Unit) {
        // The analytics event is sent before navigating to the my-store setting screen.
        fragment.sendFirebaseAnalyticsEvent("select_content", SendMyStoreSettingAnalyticsLambda)
        fragment.navigateFrom(
            fragment.navController,
            R.id.velraLixTopFragment,
            R.id.action_velraLixTopFragment_to_myStoreSettingActivity
        )
    }
}
