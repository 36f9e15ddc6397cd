package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/**
 * Holds the component of a fragment, built from its activity's component on first use.
 */
public class h_2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  private final Fragment fragment;
  private volatile Object component;
  private final Object lock = new Object();

  public h_2(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object generatedComponent() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  private Object createComponent() {
    dagger.hilt.internal.Preconditions.checkState(fragment.getHost() != null,
        "Hilt Fragments must be attached before creating the component.");
    Activity activity = fragment.getActivity();
    dagger.hilt.internal.Preconditions.checkState(activity instanceof dagger.hilt.internal.GeneratedComponentManager,
        "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: "
            + (activity == null ? null : activity.getClass()));
    return ((a_2) ((dagger.hilt.internal.GeneratedComponentManager<?>) activity).generatedComponent()).a(fragment);
  }

  /**
   * The activity behind a context, unwrapping context wrappers; null when there is none.
   */
  public static Context b(Context context) {
    Context current = context;
    while (current instanceof ContextWrapper && !(current instanceof Activity)) {
      current = ((ContextWrapper) current).getBaseContext();
    }
    return current instanceof Activity ? current : null;
  }

  /**
   * Implemented by the activity component: builds the component of a fragment.
   */
  public interface a_2 {
    Object a(Fragment fragment);
  }
}
