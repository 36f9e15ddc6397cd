/*
 * Forwards the activity's context-available callback to SelfPayActivityBase.inject; the Context
 * argument itself is ignored.
 */
package jp.co.lorrovia.presentation.scenes.selfpay;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class SelfPayContextListener implements OnContextAvailableListener {
  public final SelfPayActivityBase activity;

  public SelfPayContextListener(SelfPayActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
        // Repeat callbacks are harmless because inject checks injected20 first.
        activity.inject();
  }
}
