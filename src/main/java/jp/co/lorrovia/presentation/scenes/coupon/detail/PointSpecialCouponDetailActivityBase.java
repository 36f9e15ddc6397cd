/*
 * Runs Hilt member injection for the point special coupon detail activity once. The trigger is the
 * listener that the constructor registers.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail;

import jp.co.lorrovia.presentation.scenes.ActivityBase;

public abstract class PointSpecialCouponDetailActivityBase extends ActivityBase {
  public boolean injected = false;

  public PointSpecialCouponDetailActivityBase() {
    addOnContextAvailableListener(new PointSpecialCouponDetailContextListener(this));
  }

  @Override
  public final void inject() {
    // Later calls do nothing. The cast throws ClassCastException unless this object is a
    // PointSpecialCouponDetailActivity.
    if (!injected) {
      injected = true;
      ((PointSpecialCouponDetailInjector) generatedComponent()).inject((PointSpecialCouponDetailActivity) this);
    }
  }
}
