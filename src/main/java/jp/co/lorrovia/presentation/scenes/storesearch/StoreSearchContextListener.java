/*
 * Forwards the context-available callback to the activity's inject() and ignores the context
 * argument. Repeated callbacks are absorbed by the activity's injected flag.
 */
package jp.co.lorrovia.presentation.scenes.storesearch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class StoreSearchContextListener implements OnContextAvailableListener {
  public final StoreSearchActivityBase activity;

  public StoreSearchContextListener(StoreSearchActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
