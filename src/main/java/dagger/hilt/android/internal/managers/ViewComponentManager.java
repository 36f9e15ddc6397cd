package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The parts of Hilt's ViewComponentManager the tree uses: a fragment-bound context wrapper with
 * public constructors, and the builder interfaces the activity and fragment components implement.
 */
public final class ViewComponentManager {

  private ViewComponentManager() {}

  /**
   * Implemented by the activity component: builds the component of a view.
   */
  public interface a_2 {
    Object a(View view);
  }

  /**
   * Implemented by the fragment component: builds the component of a view inside the fragment.
   */
  public interface b_2 {
    Object b(View view);
  }

  /**
   * Context of a fragment's views. Keeps the fragment until it is destroyed, and hands out a
   * layout inflater bound to this context.
   */
  public static final class FragmentContextWrapper extends ContextWrapper {
    private Fragment fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;
    private final LifecycleEventObserver fragmentLifecycleObserver =
        new LifecycleEventObserver() {
          @Override
          public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
              fragment = null;
              baseInflater = null;
              inflater = null;
            }
          }
        };

    public FragmentContextWrapper(Context base, Fragment fragment) {
      super(base);
      this.baseInflater = null;
      this.fragment = fragment;
      fragment.getLifecycle().addObserver(fragmentLifecycleObserver);
    }

    public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
      super(baseInflater.getContext());
      this.baseInflater = baseInflater;
      this.fragment = fragment;
      fragment.getLifecycle().addObserver(fragmentLifecycleObserver);
    }

    public Fragment getFragment() {
      dagger.hilt.internal.Preconditions.checkState(fragment != null, "The fragment has already been destroyed.");
      return fragment;
    }

    @Override
    public Object getSystemService(String name) {
      if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
        return getBaseContext().getSystemService(name);
      }
      if (inflater == null) {
        if (baseInflater == null) {
          baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        }
        inflater = baseInflater.cloneInContext(this);
      }
      return inflater;
    }
  }
}
