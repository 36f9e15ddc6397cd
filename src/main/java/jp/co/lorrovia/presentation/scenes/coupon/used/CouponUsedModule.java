/*
 * Contributes no bindings itself: two Hilt modules, both originating from
 * TrialCouponUsedListViewModel, are installed in the activity-retained and ViewModel components
 * respectively.
 */
package jp.co.lorrovia.presentation.scenes.coupon.used;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = TrialCouponUsedListViewModel.class)
public final class CouponUsedModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
