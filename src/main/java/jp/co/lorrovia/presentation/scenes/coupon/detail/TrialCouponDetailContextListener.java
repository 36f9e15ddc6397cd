/*
 * Relays the context-available callback to the trial activity's inject() without reading the
 * Context. Duplicate callbacks are harmless because of the activity's injected flag.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class TrialCouponDetailContextListener implements OnContextAvailableListener {
  public final TrialCouponDetailActivityBase activity;

  public TrialCouponDetailContextListener(TrialCouponDetailActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
