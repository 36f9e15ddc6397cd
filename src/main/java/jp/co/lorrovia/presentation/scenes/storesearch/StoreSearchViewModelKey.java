package jp.co.lorrovia.presentation.scenes.storesearch;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class StoreSearchViewModelKey implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // The key is a plain string, so renaming or moving the class won't fail compilation.
    return "jp.co.lorrovia.presentation.scenes.storesearch.StoreSearchViewModel";
  }

  public static final class ViewModelKeyHolder {
    static {
      new StoreSearchViewModelKey();
    }
  }
}
