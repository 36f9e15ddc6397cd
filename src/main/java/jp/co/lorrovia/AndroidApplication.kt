/*
 * Application entry point, built with Hilt, whose onCreate runs the app's startup sequence. After
 * super.onCreate injects the fields, it stores the security check result and refuses to start by
 * throwing when the launch model reports an overwritten test build. It then initializes Fresco,
 * Firebase, the marketing cloud helper (skipped under Robolectric), Adjust and Braze. Finally it
 * hands the Firebase messaging token to Braze and refreshes the user property model, while
 * AdjustLifecycleCallbacks forwards activity resume and pause to Adjust.
 */
package jp.co.lorrovia

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import java.util.UUID
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract
import jp.co.lorrovia.keys.ApiKeyResolver
import jp.co.lorrovia.utils.MarketingCloudHelper
import launch.AppLaunchModel
import app.auth.MemberCardActions
import security.SecurityChecks

@HiltAndroidApp
class AndroidApplication : BaseApplication() {

    // ---------------------------------------------------------------------------------------------
    // region properties

    @Inject
    lateinit var calbeZaModel: CalbeZaViewModelContract

    /** アプリ起動時チェックを行うモデル。 */
    @Inject
    lateinit var appLaunchModel: AppLaunchModel

    @Inject
    lateinit var userPropertyModel: MemberCardActions

    companion object {
        var startupDone = false

        /**
         * Holds the value returned by SecurityChecks.check in onCreate.
         */
        var isDebugBuild = false

        /**
         * True only when both Build.DEVICE and Build.PRODUCT equal "robolectric"; a null field
         * counts as no match.
         */
        fun isRobolectric(): Boolean {
            val device = Build.DEVICE ?: ""
            val product = Build.PRODUCT ?: ""
            return device == "robolectric" && product == "robolectric"
        }
    }
    // endregion
    // ---------------------------------------------------------------------------------------------

    // ---------------------------------------------------------------------------------------------
    // region methods

    override fun onCreate() {
        // Hilt injects the @Inject fields during super.onCreate(), so appLaunchModel and the other
        // injected fields are unusable before this line.
        super.onCreate()

        isDebugBuild = SecurityChecks.check(applicationContext)

        // アプリ起動時のチェックを行う。
        if (appLaunchModel.isOverwrittenTestBuild()) {
            // An exception thrown from Application.onCreate ends the process before any activity
            // starts.
            throw Exception("総合テストビルドに上書きインストールされているため、アプリを起動させない。")
        }

        Fresco.initialize(this)

        // firebase
        FirebaseApp.initializeApp(this)

        // Marketing Cloud Initialization
        if(!isRobolectric()) MarketingCloudHelper.initMarketingCloud(this)

        if(!isRobolectric()) {
            if (!SecurityChecks.check(applicationContext)) calbeZaModel.failureState
        }

        // Adjust
        run {
            val appToken = "YOUR_ADJUST_APP_TOKEN"

            val environment : String = AdjustConfig.ENVIRONMENT_PRODUCTION
            val config = AdjustConfig(this, appToken, environment)

            // Adjust starts in production mode, and sessions are then tracked through the
            // AdjustLifecycleCallbacks registered just after.
            Adjust.initSdk(config)
            registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        }

        // Braze 初期化

        // ログレベルを設定
        BrazeLogger.logLevel = Int.MAX_VALUE

        // The session timeout of 60 and flush interval of 10 are in seconds. The small icon is
        // passed as the drawable's resource entry name rather than its id. The accent color is
        // read back from a throwaway NotificationCompat notification built on the default channel.
        Braze.configure(
            this,
            BrazeConfig.Builder()
                .setApiKey(
                    ApiKeyResolver.resolve(
                        arrayOf<Any>("PpUmxHdQx9", "yqQiNWXv6y", "qrJ7YBwhZk", "rvk6zsxrck"),
                        UUID.randomUUID().toString().hashCode(),
                        0
                    )
                )
                .setCustomEndpoint("sdk.fra-02.braze.eu")
                .setSessionTimeout(60)
                .setHandlePushDeepLinksAutomatically(true)
                .setPushDeepLinkBackStackActivityEnabled(false)
                .setGreatNetworkDataFlushInterval(10)
                .setIsFirebaseCloudMessagingRegistrationEnabled(true)
                .setFirebaseCloudMessagingSenderIdKey(getString(R.string.gcm_defaultSenderId))
                .setSmallNotificationIcon(resources.getResourceEntryName(R.drawable.ic_android_notifications))
                .setDefaultNotificationAccentColor(NotificationCompat.Builder(
                    this,
                    getString(R.string.notification_channel_default)
                ).setColor(ContextCompat.getColor(this, R.color.lawsonBlue)).build().color)
                .build()
        )
        // アプリライフサイクルコールバック
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        // モーダル外タップを有効にする。
        BrazeInAppMessageManager.getInstance().setClickOutsideModalViewDismissInAppMessageView(true)

        // This runs only on success, and it relies on Braze.configure above having already run; if
        // the token request fails, no token is registered with Braze during this launch.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            Braze.getInstance(this).registeredPushToken = token
        }

        userPropertyModel.refresh()
    }

    /**
     * Registered in onCreate's Adjust block; only resume and pause forward to Adjust, and the
     * other callbacks are empty.
     */
    class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
    // endregion
    // ---------------------------------------------------------------------------------------------
}
