package jp.co.lorrovia.presentation.scenes.belvetix.scanstore;

import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class BelveTixScanStoreMembersInjector implements dagger.MembersInjector<BelveTixScanStoreFragment> {
}
