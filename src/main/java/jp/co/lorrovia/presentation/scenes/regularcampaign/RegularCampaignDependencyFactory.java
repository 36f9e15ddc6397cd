/*
 * A Dagger Factory with qualifier and scope metadata whose get never returns, because throw null
 * raises a NullPointerException each call.
 */
package jp.co.lorrovia.presentation.scenes.regularcampaign;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegularCampaignDependencyFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
