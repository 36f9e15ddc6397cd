/*
 * Performs Hilt member injection for the special coupon detail activity a single time, once a
 * context is available to the activity.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail;

import jp.co.lorrovia.presentation.scenes.ActivityBase;

public abstract class SpecialCouponDetailActivityBase extends ActivityBase {
  public boolean injected = false;

  public SpecialCouponDetailActivityBase() {
    addOnContextAvailableListener(new SpecialCouponDetailContextListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Because the flag is set first, a call that throws will not be attempted again.
      injected = true;
      ((SpecialCouponDetailInjector) generatedComponent()).inject((SpecialCouponDetailActivity) this);
    }
  }
}
