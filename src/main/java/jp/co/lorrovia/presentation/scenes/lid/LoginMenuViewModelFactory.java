package jp.co.lorrovia.presentation.scenes.lid;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class LoginMenuViewModelFactory implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // Every call builds a new LoginMenuViewModel; nothing is cached here.
    return new LoginMenuViewModel();
  }

  public static final class InstanceHolder {
    static {
      new LoginMenuViewModelFactory();
    }
  }
}
