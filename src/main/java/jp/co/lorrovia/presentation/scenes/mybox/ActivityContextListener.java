/*
 * Connects the AndroidX context-availability callback to MyBoxActivityBase. When a context arrives
 * it calls the activity's inject() and does not use the Context argument itself.
 */
package jp.co.lorrovia.presentation.scenes.mybox;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class ActivityContextListener implements OnContextAvailableListener {
  public final MyBoxActivityBase activity;

  public ActivityContextListener(MyBoxActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
