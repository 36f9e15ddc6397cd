/*
 * A Dagger Factory whose get returns RegularCampaignViewModel's fully qualified name as a plain
 * string. Its holder class builds an instance during static initialization.
 */
package jp.co.lorrovia.presentation.scenes.regularcampaign;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegularCampaignViewModelClassName implements dagger.internal.Factory {
    @Override
    public final Object get() {
        // Stays a literal, so it must be edited if RegularCampaignViewModel is moved or renamed.
        return "jp.co.lorrovia.presentation.scenes.regularcampaign.RegularCampaignViewModel";
    }

    public static final class RegularCampaignViewModelClassNameHolder {
        static {
            new RegularCampaignViewModelClassName();
        }
    }
}
