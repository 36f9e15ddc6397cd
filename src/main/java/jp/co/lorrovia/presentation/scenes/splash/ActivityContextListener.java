/*
 * Context-available listener holding an InjectableSplashActivity; when the context becomes
 * available it calls that activity's inject, which itself skips repeat runs.
 */
package jp.co.lorrovia.presentation.scenes.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class ActivityContextListener implements OnContextAvailableListener {
  public final InjectableSplashActivity activity;

  public ActivityContextListener(InjectableSplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
