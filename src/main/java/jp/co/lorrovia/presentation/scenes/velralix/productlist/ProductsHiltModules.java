/*
 * Declares two empty Dagger modules linked to the product list view model, one for
 * ActivityRetainedComponent and one for ViewModelComponent. Neither adds bindings.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixProductsViewModel.class)
public final class ProductsHiltModules {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ProvidesModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
