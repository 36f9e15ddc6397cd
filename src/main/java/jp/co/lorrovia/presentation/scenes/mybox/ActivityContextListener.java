package jp.co.lorrovia.presentation.scenes.mybox;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards context availability to the activity; the context argument itself is ignored.
 */
class ActivityContextListener implements OnContextAvailableListener {
  public final MyBoxActivityBase activity;

  public ActivityContextListener(MyBoxActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Safe to repeat only because inject guards with its own flag.
    activity.inject();
  }
}
