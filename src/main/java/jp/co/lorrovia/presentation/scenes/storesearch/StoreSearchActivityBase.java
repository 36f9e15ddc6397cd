/*
 * Hilt base for the store-search activity: the constructor registers a StoreSearchContextListener,
 * so injection through StoreSearchActivityInjector runs once the activity's context becomes
 * available.
 */
package jp.co.lorrovia.presentation.scenes.storesearch;

import jp.co.lorrovia.presentation.scenes.ActivityBase;

public abstract class StoreSearchActivityBase extends ActivityBase {
  public boolean injected = false;

  public StoreSearchActivityBase() {
    addOnContextAvailableListener(new StoreSearchContextListener(this));
  }

  @Override
  public final void inject() {
    // Injects only once per instance.
    if (!injected) {
      // Set before the call, so repeated context callbacks never inject twice.
      injected = true;
      ((StoreSearchActivityInjector) this.generatedComponent()).injectActivity((StoreSearchActivity) this);
    }
  }
}
