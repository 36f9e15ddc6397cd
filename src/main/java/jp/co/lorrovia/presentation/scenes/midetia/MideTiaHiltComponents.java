package jp.co.lorrovia.presentation.scenes.midetia;

/**
 * Both nested modules are empty and contribute no bindings.
 */
@z4.a_2
public final class MideTiaHiltComponents {

  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class MideTiaBindingModule {
  }

  @dagger.Module
  @dagger.hilt.e_2
  public static final class MideTiaProvideModule {
  }
}
