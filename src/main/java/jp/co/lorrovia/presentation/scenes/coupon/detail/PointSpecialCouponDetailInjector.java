package jp.co.lorrovia.presentation.scenes.coupon.detail;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PointSpecialCouponDetailActivity.class)
public interface PointSpecialCouponDetailInjector {
  /**
   * generatedComponent() in the base activity must implement this, or its cast fails.
   */
  void inject(PointSpecialCouponDetailActivity activity);
}
