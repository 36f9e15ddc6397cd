/*
 * Passes the context-available event on to the point special activity's inject() and ignores the
 * supplied Context. The injected flag on the activity keeps repeated events harmless.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class PointSpecialCouponDetailContextListener implements OnContextAvailableListener {
  public final PointSpecialCouponDetailActivityBase activity;

  public PointSpecialCouponDetailContextListener(PointSpecialCouponDetailActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
