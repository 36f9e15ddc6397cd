package jp.co.lorrovia.presentation.scenes.velralix.productlist;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class ProductsViewModelKeyProvider implements dagger.internal.h_2 {
  // Key under which the view model is bound.
  @Override
  public final Object get() {
    // Written as a literal, not taken from the class, so renaming does not update it.
    return "jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ProductsViewModelKeyProvider();
    }
  }
}
