package dagger.hilt.android.internal.modules;

import android.app.Application;
import android.content.Context;

/**
 * Supplies the application and its context to the application component.
 */
public final class c {

  private final Context applicationContext;

  public c(Context applicationContext) {
    this.applicationContext = applicationContext;
  }

  public Context a() {
    return applicationContext;
  }

  public Application b() {
    return (Application) applicationContext.getApplicationContext();
  }
}
