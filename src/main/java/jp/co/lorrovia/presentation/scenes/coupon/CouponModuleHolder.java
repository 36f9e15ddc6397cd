/*
 * Declares two empty Dagger modules tied to CouponViewModel. One is installed in the view model
 * component and the other in the activity-retained component.
 */
package jp.co.lorrovia.presentation.scenes.coupon;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CouponViewModel.class)
public final class CouponModuleHolder {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindingsModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class Builder {
  }
}
