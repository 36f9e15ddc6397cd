package jp.co.lorrovia.presentation.scenes.belvetix.scanstore;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface BelveTixScanStoreInjector {
  /**
   * The parameter is the concrete fragment, which is why the base class casts itself.
   */
  void injectFragment(BelveTixScanStoreFragment fragment);
}
