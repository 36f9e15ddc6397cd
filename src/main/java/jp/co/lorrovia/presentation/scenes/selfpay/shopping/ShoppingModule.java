/*
 * Pairs two Hilt modules with SelfPayShoppingViewModel, one for each component; neither declares
 * any bindings.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping;

import dagger.hilt.InstallIn;
import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SelfPayShoppingViewModel.class)
public final class ShoppingModule {
  /**
   * Bindings here would be scoped to a single ViewModel's lifetime.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ShoppingBinds {}

  /**
   * Bindings here would outlive configuration changes of the activity.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ShoppingProvides {}
}
