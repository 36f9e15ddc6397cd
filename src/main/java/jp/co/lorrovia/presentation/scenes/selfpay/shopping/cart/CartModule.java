/*
 * Pairs two Hilt modules with SelfPayCartViewModel, one for each component; neither declares any
 * bindings.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart;

import dagger.hilt.InstallIn;
import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SelfPayCartViewModel.class)
public final class CartModule {
  /**
   * Bindings here would be scoped to a single ViewModel's lifetime.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class CartBinds {}

  /**
   * Bindings here would outlive configuration changes of the activity.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class CartProvides {}
}
