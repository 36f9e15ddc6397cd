package jp.co.lorrovia.presentation.scenes.coupon.detail;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = TrialCouponDetailActivity.class)
public interface TrialCouponDetailInjector {
  /**
   * generatedComponent() in the base activity must implement this, or its cast fails.
   */
  void inject(TrialCouponDetailActivity activity);
}
