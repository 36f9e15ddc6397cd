/*
 * Hilt entry point installed in ActivityComponent, through which the activity base casts its
 * component and asks for member injection of StoreSearchActivity.
 */
package jp.co.lorrovia.presentation.scenes.storesearch;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = StoreSearchActivity.class)
public interface StoreSearchActivityInjector {
  void injectActivity(StoreSearchActivity activity);
}
