package jp.co.lorrovia.presentation.scenes.storesearch;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface StoreSearchActivityInjector {
  /**
   * The parameter is the concrete activity, which is why the base class casts itself.
   */
  void injectActivity(StoreSearchActivity activity);
}
