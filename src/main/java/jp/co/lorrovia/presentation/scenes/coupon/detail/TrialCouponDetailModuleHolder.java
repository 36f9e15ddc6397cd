/*
 * Declares two empty Dagger modules tied to TrialCouponDetailViewModel, installed in the view
 * model and activity-retained components, so neither adds any bindings.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = TrialCouponDetailViewModel.class)
public final class TrialCouponDetailModuleHolder {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindingsModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class Builder {
  }
}
