/*
 * Declares two empty Dagger modules tied to SpecialCouponDetailViewModel, installed in the view
 * model and activity-retained components, so they contribute no bindings.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SpecialCouponDetailViewModel.class)
public final class SpecialCouponDetailModuleHolder {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindingsModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class Builder {
  }
}
