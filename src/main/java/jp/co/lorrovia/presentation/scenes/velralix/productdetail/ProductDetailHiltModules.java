package jp.co.lorrovia.presentation.scenes.velralix.productdetail;

/**
 * Neither nested module declares any bindings or methods.
 */
@z4.a_2
public final class ProductDetailHiltModules {
  @dagger.Module
  @dagger.hilt.e_2
  public static final class ProvidesModule {
  }

  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class BindsModule {
  }
}
