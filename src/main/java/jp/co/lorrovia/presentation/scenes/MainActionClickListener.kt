/*
 * Handles taps on main-screen action views, choosing its behaviour from kind, which is fixed at
 * construction. Kind 0 logs a SELECT_CONTENT event for the My Box tab and navigates through the
 * activity's NavController. Any other value logs the notice icon event and opens NoticeActivity.
 */
package jp.co.lorrovia.presentation.scenes

import android.content.Intent
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.notice.NoticeActivity

class MainActionClickListener(
    private val activity: MainActivity,
    // 0: マイボックスへ遷移、それ以外: お知らせ画面を開く
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.logEvent(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    TabMyBoxAnalyticsLambda
                )
                activity.navController.navigate(R.id.action_global_myBoxActivity)
            }
            else -> {
                activity.logEvent(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    NoticeIconAnalyticsLambda
                )
                // The result comes back to MainActivity's onActivityResult under request code
                // 10001.
                activity.startActivityForResult(Intent(activity, NoticeActivity::class.java), 10001)
            }
        }
    }

}
