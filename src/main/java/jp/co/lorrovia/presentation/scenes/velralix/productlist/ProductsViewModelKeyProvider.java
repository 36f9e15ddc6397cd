/*
 * Dagger Factory whose get() yields the product list view model's binding key as a plain string.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ProductsViewModelKeyProvider implements dagger.internal.Factory {
  // Key under which the view model is bound.
  @Override
  public final Object get() {
    // This literal matches the view model's fully qualified class name, so renaming or moving that
    // class will not update it.
    return "jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ProductsViewModelKeyProvider();
    }
  }
}
