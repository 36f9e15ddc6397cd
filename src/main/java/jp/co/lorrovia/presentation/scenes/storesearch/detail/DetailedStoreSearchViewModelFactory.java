package jp.co.lorrovia.presentation.scenes.storesearch.detail;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class DetailedStoreSearchViewModelFactory implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // Every call builds a fresh, argument-free view model; nothing is cached in this factory.
    return new DetailedStoreSearchViewModel();
  }

  public static final class InstanceHolder {
    static {
      new DetailedStoreSearchViewModelFactory();
    }
  }
}
