/*
 * Starts Koin dependency injection with seven modules and tracks whether the app is in the
 * foreground by counting started activities. initSDKApplication creates one instance, whose
 * registerCalbeZaApplication starts Koin and attaches a DefaultActivityLifecycleCallbacks to the
 * application behind the given context. That callbacks object lives in lifecycleCallbacks, shared
 * by registerCalbeZaApplication and the lifecycleCallback getter, and each creates and registers
 * one only while the field is null. A native library is loaded when the companion object is
 * initialized, before any of this runs.
 */
package jp.bravovel.calbeza

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import jp.bravovel.calbeza.di.ApiModule
import jp.bravovel.calbeza.di.ComponentModule
import jp.bravovel.calbeza.di.DataSourceModule
import jp.bravovel.calbeza.di.NetworkModule
import jp.bravovel.calbeza.di.PreferencesModule
import jp.bravovel.calbeza.di.RepositoryModule
import jp.bravovel.calbeza.di.ViewModelModule
import logging.AppLogger
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

open class CalbeZaApplication : Application() {

    /**
     * Null until the first registration; afterwards it holds the one callbacks object both
     * registration paths reuse.
     */
    private var lifecycleCallbacks: DefaultActivityLifecycleCallbacks? = null

    /**
     * Empty by default; open so a subclass can add interceptors to the builder, which may be null.
     */
    open fun addNetworkInterceptor(builder: OkHttpClient.Builder?) {
    }

    /**
     * Creates and registers callbacks on this object only when none exist; once
     * registerCalbeZaApplication has set the field, a read only logs and returns the existing
     * object.
     */
    private val lifecycleCallback: DefaultActivityLifecycleCallbacks?
        get() {
            AppLogger.d("ast_listener getLifecycleCallback:  $lifecycleCallbacks")
            if (lifecycleCallbacks == null) {
                lifecycleCallbacks = DefaultActivityLifecycleCallbacks()
                registerActivityLifecycleCallbacks(lifecycleCallbacks)
            }
            return lifecycleCallbacks
        }

    /**
     * AuPay機能実行のためのKoin初期化処理
     */
    fun registerCalbeZaApplication(context: Context) {
        // Koin accepts only one startKoin per process, so this must run once; initSDKApplication
        // guards that with its instance check.
        startKoin {
            androidContext(context)
            modules(listOf(
                    PreferencesModule.module(),
                    NetworkModule.module(),
                    ApiModule.module(),
                    DataSourceModule.module(),
                    RepositoryModule.module(),
                    ViewModelModule.module(),
                    ComponentModule.module()))
        }
        // Register the lifecycle callbacks once on the running application so the system dispatches to them.
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = DefaultActivityLifecycleCallbacks()
            (context.applicationContext as? Application ?: this).registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
        lifecycleCallback
    }

    enum class ActivityStatus {
        BACKGROUND, RETURNED_TO_FOREGROUND, FOREGROUND
    }

    open class DefaultActivityLifecycleCallbacks : ActivityLifecycleCallbacks {

        /**
         * Count of activities started and not yet stopped; it relies on every start being matched
         * by a stop.
         */
        private var running = 0
        /**
         * Last activity seen in created, started, resumed or paused; stop and destroy never clear
         * it.
         */
        var currentActivity: Activity? = null
        /**
         * Reads FOREGROUND before any activity has started.
         */
        var activityStatus: ActivityStatus = ActivityStatus.FOREGROUND

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            currentActivity = activity
        }

        override fun onActivityStarted(activity: Activity) {
            currentActivity = activity
            // Example: first activity starts, count 0 to 1, RETURNED_TO_FOREGROUND; it opens a
            // second, which starts before the first stops, count 2, FOREGROUND.
            if (++running == 1) {
                activityStatus = ActivityStatus.RETURNED_TO_FOREGROUND
            } else if (running > 1) {
                activityStatus = ActivityStatus.FOREGROUND
            }
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
            AppLogger.d("ast_listener onActivityResumed")
        }

        override fun onActivityPaused(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityStopped(activity: Activity) {
            // Only the last running activity stopping reaches zero, so moving between activities
            // never reports BACKGROUND; leaving the app does, and the next start returns to
            // RETURNED_TO_FOREGROUND.
            if (--running == 0) {
                activityStatus = ActivityStatus.BACKGROUND
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

    }

    companion object {

        /**
         * Null until initSDKApplication sets it.
         */
        var instance: CalbeZaApplication? = null

        /**
         * ApplicationContext の設定に1度のみ
         */
        fun initSDKApplication(context: Context) {
            // The null check makes repeat calls do nothing, so Koin starts and callbacks register
            // at most once through this path.
            if (instance == null) {
                instance = CalbeZaApplication()
                instance?.registerCalbeZaApplication(context)
            }
        }

        /**
         * Runs when the companion object is initialized, so the library is loaded before
         * initSDKApplication can execute.
         */
        init {
            System.loadLibrary("functionTamperproof")
        }
    }
}
