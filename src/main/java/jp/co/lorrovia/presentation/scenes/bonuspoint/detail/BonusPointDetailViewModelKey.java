package jp.co.lorrovia.presentation.scenes.bonuspoint.detail;

import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class BonusPointDetailViewModelKey implements dagger.internal.h_2 {
  /**
   * The key is a plain string that must track the class it names by hand.
   */
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.bonuspoint.detail.BonusPointDetailViewModel";
  }

  public static final class KeyHolder {
    static {
      new BonusPointDetailViewModelKey();
    }
  }
}
