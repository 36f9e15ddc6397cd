package jp.co.lorrovia.presentation.scenes.belvetix.scanstore;

import dagger.internal.r_2;

@dagger.internal.e_2
@r_2
public final class BelveTixScanStoreMembersInjector implements p4.g_2<BelveTixScanStoreFragment> {
}
