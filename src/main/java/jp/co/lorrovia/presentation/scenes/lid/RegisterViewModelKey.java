package jp.co.lorrovia.presentation.scenes.lid;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class RegisterViewModelKey implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // Must equal RegisterViewModel's qualified name; change both together when it moves.
    return "jp.co.lorrovia.presentation.scenes.lid.RegisterViewModel";
  }

  public static final class InstanceHolder {
    static {
      new RegisterViewModelKey();
    }
  }
}
