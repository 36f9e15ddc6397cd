package jp.co.lorrovia.presentation.scenes.home;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class HomeViewModelKey implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // Must equal HomeViewModel's qualified name; change both together when it moves.
    return "jp.co.lorrovia.presentation.scenes.home.HomeViewModel";
  }

  public static final class InstanceHolder {
    static {
      new HomeViewModelKey();
    }
  }
}
