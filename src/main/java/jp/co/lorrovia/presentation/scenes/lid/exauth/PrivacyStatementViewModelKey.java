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
public final class PrivacyStatementViewModelKey implements h_2 {

  @Override
  public final Object get() {
    // Must match the class's full name; moving or renaming that class needs this updated.
    return "jp.co.lorrovia.presentation.scenes.lid.exauth.PrivacyStatementViewModel";
  }

  public static final class Holder {
    /**
     * Built when Holder is first initialized, not when the outer class loads.
     */
    private static final PrivacyStatementViewModelKey INSTANCE = new PrivacyStatementViewModelKey();
  }
}
