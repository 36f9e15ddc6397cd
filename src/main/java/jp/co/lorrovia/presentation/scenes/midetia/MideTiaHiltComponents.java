package jp.co.lorrovia.presentation.scenes.midetia;

/**
 * Both nested modules are empty and contribute no bindings.
 */
@z4.a_2
public final class MideTiaHiltComponents {

  @p4.h_2
  @dagger.hilt.e_2
  public abstract static class MideTiaBindingModule {
  }

  @p4.h_2
  @dagger.hilt.e_2
  public static final class MideTiaProvideModule {
  }
}
