package jp.co.lorrovia.presentation.scenes.regularcampaign;

import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class RegularCampaignViewModelClassName implements dagger.internal.h_2 {
    /**
     * The name is held as a plain string and must change if RegularCampaignViewModel is moved or
     * renamed.
     */
    @Override
    public final Object get() {
        return "jp.co.lorrovia.presentation.scenes.regularcampaign.RegularCampaignViewModel";
    }

    public static final class RegularCampaignViewModelClassNameHolder {
        static {
            new RegularCampaignViewModelClassName();
        }
    }
}
