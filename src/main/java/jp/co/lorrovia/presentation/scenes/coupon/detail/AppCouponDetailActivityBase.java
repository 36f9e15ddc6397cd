/*
 * Runs Hilt member injection for the app coupon detail activity exactly once, as soon as its
 * context becomes available.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail;

import jp.co.lorrovia.presentation.scenes.ActivityBase;

public abstract class AppCouponDetailActivityBase extends ActivityBase {
  public boolean injected = false;

  public AppCouponDetailActivityBase() {
    addOnContextAvailableListener(new AppCouponDetailContextListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      // The flag is set before the call, so a failing injection is not retried.
      injected = true;
      ((AppCouponDetailInjector) generatedComponent()).inject((AppCouponDetailActivity) this);
    }
  }
}
