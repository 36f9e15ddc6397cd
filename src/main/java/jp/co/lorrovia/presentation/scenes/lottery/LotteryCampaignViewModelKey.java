package jp.co.lorrovia.presentation.scenes.lottery;

import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Provides the fully qualified name of the view model class.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class LotteryCampaignViewModelKey implements h_2 {

  @Override
  public final Object get() {
    // Must match the class's full name; moving or renaming that class needs this updated.
    return "jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignViewModel";
  }

  public static final class Holder {
    /**
     * Built on first use of Holder, not when the outer class loads.
     */
    private static final LotteryCampaignViewModelKey INSTANCE = new LotteryCampaignViewModelKey();
  }
}
