/*
 * Pairs two Hilt modules with CheckOutCompleteViewModel, one for each component; neither declares
 * any bindings.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.checkout;

import dagger.hilt.InstallIn;
import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CheckOutCompleteViewModel.class)
public final class CheckOutModule {
  /**
   * Bindings here would be scoped to a single ViewModel's lifetime.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class CheckOutBinds {}

  /**
   * Bindings here would outlive configuration changes of the activity.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class CheckOutProvides {}
}
