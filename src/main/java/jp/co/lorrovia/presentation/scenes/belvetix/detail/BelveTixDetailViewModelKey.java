package jp.co.lorrovia.presentation.scenes.belvetix.detail;

import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class BelveTixDetailViewModelKey implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // The key is a plain string, so renaming or moving the class it names won't fail compilation
    // here.
    return "jp.co.lorrovia.presentation.scenes.belvetix.detail.BelveTixDetailViewModel";
  }

  public static final class ViewModelKeyHolder {
    static {
      new BelveTixDetailViewModelKey();
    }
  }
}
