package jp.co.lorrovia.presentation.scenes.zalnoria;

/**
 * Both nested modules are empty and contribute no bindings.
 */
@z4.a_2
public final class ZalnoriaHiltComponents {

  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class ZalnoriaBindingModule {
  }

  @dagger.Module
  @dagger.hilt.e_2
  public static final class ZalnoriaProvideModule {
  }
}
