/*
 * Serves MainActivity as both its bottom navigation listener and an activity result callback.
 * Selecting a tab logs a SELECT_CONTENT event for the home, coupon, campaign or topics tab, then
 * hands the item to navigateToTab. Its Boolean becomes the listener's return value and so decides
 * whether the item is shown as selected. For results, kind tells which result type the registered
 * launcher delivers.
 */
package jp.co.lorrovia.presentation.scenes

import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.home.HomeFragment
import jp.co.lorrovia.utils.NotificationHelper
import java.time.OffsetDateTime

class MainNavigationCallback(
    private val activity: MainActivity,
    // 1: Pair<Boolean, Boolean> の結果を処理、それ以外: Boolean の結果を処理
    private val kind: Int
) : BottomNavigationView.OnNavigationItemSelectedListener,
    ActivityResultCallback<Any?> {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home -> {
                activity.logEvent(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    TabHomeAnalyticsLambda
                )
            }
            R.id.nav_coupon -> {
                activity.logEvent(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    TabCouponAnalyticsLambda
                )
            }
            R.id.nav_campaign -> {
                activity.logEvent(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    TabCampaignAnalyticsLambda
                )
            }
            R.id.nav_topics -> {
                activity.logEvent(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    TabTopicsAnalyticsLambda
                )

                // バッジを外す条件を満たす場合、バッジを外して日時を記録する
                if (activity.mainViewModel.topicsModel.isCheckNeeded(OffsetDateTime.now())) {
                    // couponBadgeDrawable may hold no drawable; in that case only the check time
                    // is recorded.
                    activity.couponBadgeDrawable.value?.let {
                        activity.binding.bottomNavigation.overlay.remove(it)
                    }
                    activity.mainViewModel.topicsModel.setLastChecked(OffsetDateTime.now())
                }
            }
        }
        // Item IDs without a branch here still navigate; only the logging is skipped for them.
        return activity.navigateToTab(item.itemId, null)
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                // A launcher paired with kind 1 must return a Pair<Boolean, Boolean>; the
                // unchecked cast fails for any other value, null included.
                val (isComplete, isPinLockEnabled) = result as Pair<Boolean, Boolean>
                // For example, (true, false) selects the home tab and navigates with the arguments
                // built for pin lock disabled, while (false, anything) does nothing.
                if (isComplete) {
                    // ホームタブを選択して homeFragment に遷移する
                    activity.selectBottomNavItem(R.id.nav_home)
                    activity.navController.navigate(
                        R.id.homeFragment,
                        HomeFragment.createRegistrationCompleteArgs(isPinLockEnabled)
                    )
                }
            }
            else -> {
                // The result must be a non-null Boolean; false leaves the notification channel
                // untouched.
                if (result as Boolean) {
                    NotificationHelper.createDefaultChannel(activity)
                }
            }
        }
    }

}
