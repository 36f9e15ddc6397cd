/*
 * Sets up process-wide services when the app process starts. It turns on Crashlytics crash
 * reporting through Fabric, runs a fixed sequence of initializers with the application context and
 * builds a Google Analytics tracker. The instance, tracker and tracking flag are static and shared
 * across the app. MainActivity sets the flag to true in its onCreate and to false in its
 * onDestroy. Push setup runs only on Android 8.0 or later, and only when the stored preference
 * allows push.
 */
package jp.co.lorrovia.android;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;
import jp.co.lorrovia.android.manager.AppPreferences;
import jp.co.lorrovia.android.manager.AppUpdateChecker;
import jp.co.lorrovia.android.manager.FeatureInitializer;
import jp.co.lorrovia.android.manager.NotificationInitializer;
import jp.co.lorrovia.android.manager.ServiceInitializer;
import jp.co.lorrovia.android.manager.SessionTracker;
import jp.co.lorrovia.android.util.ContextInitializer;
import jp.co.lorrovia.api.CacheManager;
import jp.co.lorrovia.api.SessionHelper;
import jp.co.lorrovia.selfpay.core.SelfPayInitializer;
import jp.co.lorrovia.setup.PushInitializer;
import jp.co.lorrovia.setup.StorageInitializer;
import jp.co.lorrovia.store.DataInitializer;
import jp.co.lorrovia.store.RepositoryInitializer;

public class LawsonApplication extends Application {

  /**
   * Assigned at the start of onCreate, so getInstance returns null until the application object
   * has been created.
   */
  private static LawsonApplication instance;
  
  /**
   * The shared tracker. Each call to initTracker replaces it, and onCreate calls initTracker once.
   */
  private static Tracker tracker;
  // 追跡有効フラグ
  private static Boolean trackingEnabled = false;

  public static LawsonApplication getInstance() {
    return instance;
  }
  
  /**
   * トラッカー生成
   */
  public void initTracker() {
    // Google Analytics
    tracker = GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0");
    // 広告IDの収集を有効化
    tracker.enableAdvertisingIdCollection(true);
  }
  
  /** 
   * 追跡有効フラグを設定
   * @param enabled 有効にするとき true
   */
  public void setTrackingEnabled(boolean enabled) {
    trackingEnabled = enabled;
  }
  
  /**
   * MultiDex.install runs right after the base context is attached and before onCreate, so classes
   * placed in secondary dex files can load on older platform versions.
   */
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  /**
   * 共有トラッカーを取得
   * @return Tracker
   */
  public synchronized Tracker getTracker() {
    // Builds the tracker on demand if it has not been built yet. The method is synchronized so two
    // threads can't both build one at the same time.
    if (tracker == null) {
      initTracker();
    }
    return tracker;
  }

  /**
   * 追跡有効フラグを取得
   */
  public Boolean getTrackingEnabled() {
    return trackingEnabled;
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;

    // Crash reporting is turned on explicitly with disabled(false) and registered before any of
    // the initializers run.
    Fabric.with(this, new Crashlytics.Builder()
      .core(new CrashlyticsCore.Builder().disabled(false).build())
      .build());
    
    AppInitializer.initialize(this);
    ContextInitializer.initialize(getApplicationContext());
    AppPreferences.initialize(getApplicationContext());
    FeatureInitializer.initialize(getApplicationContext());
    ServiceInitializer.initialize(getApplicationContext());
    NotificationInitializer.initialize(getApplicationContext());
    AppUpdateChecker.initialize(getApplicationContext());
    /* アナリティクス初期化 */
    initTracker();
    CacheManager.initialize(getApplicationContext());
    SessionHelper.initialize(getApplicationContext());
    SelfPayInitializer.initialize(getApplicationContext());
    RepositoryInitializer.initialize(getApplicationContext());
    DataInitializer.initialize(getApplicationContext());
    StorageInitializer.initialize(getApplicationContext());

    // This check runs after AppPreferences.initialize, so the push preference is read only once
    // preferences are set up. PushInitializer receives this application object rather than the
    // application context.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppPreferences.getInstance().isPushEnabled()) {
      PushInitializer.initialize(this);
    }

    SessionTracker.initialize(this);
  }

}
