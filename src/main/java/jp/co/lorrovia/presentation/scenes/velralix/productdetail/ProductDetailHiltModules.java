/*
 * Declares two empty Dagger modules linked to the product detail view model, one for
 * ActivityRetainedComponent and one for ViewModelComponent. Neither adds bindings.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixProductDetailViewModel.class)
public final class ProductDetailHiltModules {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ProvidesModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
