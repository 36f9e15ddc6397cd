/*
 * Hilt entry point installed in FragmentComponent. The scan-store fragment base casts its
 * component to this type to request member injection of BelveTixScanStoreFragment.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.scanstore;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = BelveTixScanStoreFragment.class)
public interface BelveTixScanStoreInjector {
  void injectFragment(BelveTixScanStoreFragment fragment);
}
