/*
 * Injects the trial coupon detail activity through Hilt one time, starting from the
 * context-available listener that its constructor adds.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail;

import jp.co.lorrovia.presentation.scenes.ActivityBase;

public abstract class TrialCouponDetailActivityBase extends ActivityBase {
  public boolean injected = false;

  public TrialCouponDetailActivityBase() {
    addOnContextAvailableListener(new TrialCouponDetailContextListener(this));
  }

  @Override
  public final void inject() {
    // Skips repeat calls. The cast fails unless this object is a TrialCouponDetailActivity.
    if (!injected) {
      injected = true;
      ((TrialCouponDetailInjector) generatedComponent()).inject((TrialCouponDetailActivity) this);
    }
  }
}
