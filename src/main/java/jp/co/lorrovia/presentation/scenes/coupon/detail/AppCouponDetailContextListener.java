/*
 * Forwards the context-available callback to the activity's inject() method. The Context argument
 * is unused, so injection relies only on the activity's own component.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class AppCouponDetailContextListener implements OnContextAvailableListener {
  public final AppCouponDetailActivityBase activity;

  public AppCouponDetailContextListener(AppCouponDetailActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
