/*
 * Hands the context-available callback to the special activity's inject(). The Context parameter
 * is not read, and repeat events are absorbed by the activity's injected flag.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class SpecialCouponDetailContextListener implements OnContextAvailableListener {
  public final SpecialCouponDetailActivityBase activity;

  public SpecialCouponDetailContextListener(SpecialCouponDetailActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
