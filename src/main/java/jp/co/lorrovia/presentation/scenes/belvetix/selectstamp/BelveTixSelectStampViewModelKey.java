package jp.co.lorrovia.presentation.scenes.belvetix.selectstamp;

import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class BelveTixSelectStampViewModelKey implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // The key is a plain string, so renaming or moving the class it names won't fail compilation
    // here.
    return "jp.co.lorrovia.presentation.scenes.belvetix.selectstamp.BelveTixSelectStampViewModel";
  }

  public static final class ViewModelKeyHolder {
    static {
      new BelveTixSelectStampViewModelKey();
    }
  }
}
