/*
 * Handles a tap on a push notification. It picks the next screen from the launch flags, the URL
 * extra and whether app startup has finished. It logs push_open only for coupon-remind
 * notifications, starts the chosen activity with no animation and then always finishes itself.
 */
package jp.co.lorrovia.presentation.scenes.push

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import jp.co.lorrovia.AndroidApplication
import jp.co.lorrovia.domain.scenes.push.NotificationKind
import jp.co.lorrovia.presentation.scenes.splash.SplashActivity

/**
 * プッシュ通知クリック時の起動Activity。
 * 履歴からの起動か、URLの有無、アプリの起動状態に応じて遷移先を決定する。
 */
class PushNotificationRedirectActivity : AppCompatActivity() {
    /**
     * This is assigned first in onCreate, before the logEvent call below can use it.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * The override covers every finish, including the one at the end of onCreate.
     */
    override fun finish() {
        super.finish()
        // 遷移アニメーションを無効化する。
        overridePendingTransition(0, 0)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val url = intent.getStringExtra(EXTKEY_URI)
        // Infix `and` binds tighter than `!=`, so this reads as (flags and FLAG) != 0, which is
        // true only when the flag bit is set.
        val app = intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0

        val intentNext = if (app) {
            // 履歴から起動された場合は常にSplashActivityを起動する。
            SplashActivity.createIntent(this)
        } else {
            // URLが存在する場合はSplashActivityからURLに遷移し、起動処理が未完了の場合のみSplashActivityを起動する。
            when {
                // isNullOrEmpty sends both a missing extra and an empty string to the next
                // branches.
                !url.isNullOrEmpty() -> {
                    SplashActivity.createIntentWithUrl(this, url, true)
                }
                !AndroidApplication.startupDone -> {
                    SplashActivity.createIntent(this)
                }
                else -> {
                    // If startup is done and there is no URL, nothing is started and this activity
                    // just finishes.
                    null
                }
            }
        }

        val notificationKind: NotificationKind? = intent.getParcelableExtra<NotificationKind>(EXTKEY_VALUE)
        // An absent extra or any other kind logs nothing.
        if (notificationKind != null && notificationKind is NotificationKind.CouponRemind) {
            firebaseAnalytics.logEvent("push_open", CouponItemParamsAction)
        }

        intentNext?.let {
            startActivity(it)
            // This removes the opening animation of the started activity.
            overridePendingTransition(0, 0)
        }
        finish()
    }

    companion object {
        /**
         * These are the extra keys that senders must use when building this activity's intent.
         */
        const val EXTKEY_URI = "URL"
        const val EXTKEY_VALUE = "KIND"
    }
}
