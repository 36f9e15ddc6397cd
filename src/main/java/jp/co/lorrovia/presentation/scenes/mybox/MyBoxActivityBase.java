/*
 * Sets up injection for MyBoxActivity. The constructor registers a context listener, and when the
 * context arrives, inject() casts generatedComponent() to MyBoxActivityComponent and injects this
 * activity.
 */
package jp.co.lorrovia.presentation.scenes.mybox;

import jp.co.lorrovia.presentation.scenes.ActivityBase;

public abstract class MyBoxActivityBase extends ActivityBase {
  public boolean injected16 = false;

  public MyBoxActivityBase() {
    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  // Injects the activity once, when its context first becomes available.
  @Override
  public final void inject() {
    if (!injected16) {
      // The flag is set before the injection call, so a later callback, or a retry after that call
      // throws, skips injection.
      injected16 = true;
      MyBoxActivityComponent myBoxActivityComponent = ((MyBoxActivityComponent) generatedComponent());
      // This cast throws ClassCastException if a class other than MyBoxActivity extends this base.
      MyBoxActivity myBoxActivity = (MyBoxActivity) this;
      myBoxActivityComponent.injectMyBoxActivity(myBoxActivity);
    }
  }
}
