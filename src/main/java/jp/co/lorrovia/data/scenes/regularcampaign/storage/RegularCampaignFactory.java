/*
 * Dagger-generated provider factory for this storage package, annotated with qualifier and scope
 * metadata and exposing a single get() method through the Factory interface.
 */
package jp.co.lorrovia.data.scenes.regularcampaign.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegularCampaignFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
