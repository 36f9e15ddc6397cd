package jp.co.lorrovia.presentation.scenes.lid.exauth;

import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Provides the fully qualified name of the view model class.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class RegisterFormWithExternalAuthViewModelKey implements h_2 {

  @Override
  public final Object get() {
    // Must match the class's full name; renaming or moving that class needs this string changed
    // too.
    return "jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormWithExternalAuthViewModel";
  }

  public static final class Holder {
    /**
     * Built when Holder is first initialized, not when the outer class loads.
     */
    private static final RegisterFormWithExternalAuthViewModelKey INSTANCE = new RegisterFormWithExternalAuthViewModelKey();
  }
}
