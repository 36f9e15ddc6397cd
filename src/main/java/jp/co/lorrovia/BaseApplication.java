/*
 * Serves as the application base class: it owns the dependency-injection component manager and
 * injects the application once when it is created. The manager wraps a supplier that fills a
 * DaggerApplicationComponent builder and builds the component from its four modules.
 * generatedComponent() returns what the manager produces. onCreate casts that component to
 * ApplicationInjector to inject this instance before the platform's onCreate runs.
 */
package jp.co.lorrovia;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import di.modules.e1_2;
import di.modules.k1_2;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public final Object get() {
              // Modules left unset fall back to their default instances
              DaggerApplicationComponent.Builder builder = new DaggerApplicationComponent.Builder();
              // The context module is always set to one bound to this application, while the three
              // modules below are assigned only when the builder still holds null.
              builder.applicationContextModule = new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this);
              if (builder.appModule == null) {
                builder.appModule = new dh.e_2();
              }
              if (builder.cacheModule == null) {
                builder.cacheModule = new k1_2();
              }
              if (builder.dataModule == null) {
                builder.dataModule = new e1_2();
              }
              return new DaggerApplicationComponent.ApplicationComponentImpl(
                  builder.applicationContextModule, builder.appModule, builder.cacheModule, builder.dataModule);
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The flag makes any later onCreate call skip injection. Injection runs before super.onCreate,
    // so the injected setters have been called by the time the platform callback continues.
    if (!injected) {
      injected = true;
      ((ApplicationInjector)generatedComponent()).injectApplication((AndroidApplication) this);
    }
    super.onCreate();
  }

  /**
   * Starts false and is set true by the first onCreate, just before injection.
   */
  public boolean injected = false;
}
