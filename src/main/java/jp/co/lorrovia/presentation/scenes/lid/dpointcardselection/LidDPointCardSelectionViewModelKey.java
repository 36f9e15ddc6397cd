package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection;

import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Provides the fully qualified name of the view model class.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class LidDPointCardSelectionViewModelKey implements h_2 {

  @Override
  public final Object get() {
    // The string must match the class's full name, so renaming or moving that class needs this
    // updated.
    return "jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LidDPointCardSelectionViewModel";
  }

  public static final class Holder {
    /**
     * Built when Holder is first initialized, not when the outer class loads.
     */
    private static final LidDPointCardSelectionViewModelKey INSTANCE = new LidDPointCardSelectionViewModelKey();
  }
}
