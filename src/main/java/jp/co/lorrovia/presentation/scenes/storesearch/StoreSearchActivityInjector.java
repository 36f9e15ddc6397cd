package jp.co.lorrovia.presentation.scenes.storesearch;

@b5.e_2
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = StoreSearchActivity.class)
public interface StoreSearchActivityInjector {
  /**
   * The parameter is the concrete activity, which is why the base class casts itself.
   */
  void injectActivity(StoreSearchActivity activity);
}
