/*
 * Wires Hilt injection into MyBoxTopFragment. Either onAttach overload first wraps the base
 * context in a FragmentContextWrapper, then calls inject(), which casts generatedComponent() to
 * MyBoxTopFragmentInjector and injects at most once, guarded by injected18. getContext() and
 * onGetLayoutInflater() both hand out wrapper contexts, so lookups and inflated views see this
 * fragment rather than the bare activity. The Activity overload also rejects a second attach to a
 * different activity.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment;

/**
 * Base class that injects {@link MyBoxTopFragment} when it is attached.
 */
public abstract class MyBoxTopFragmentBase extends BaseSceneFragment {
  /**
   * Built once, on first attach, from the base fragment's context, then reused by every later
   * getContext() call.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper18;

  /**
   * Read from FragmentGetContextFix when the wrapper is built; when true, getContext() keeps
   * returning the wrapper even after the base context is null.
   */
  public boolean disableGetContextFix;

  public boolean injected18 = false;

  public MyBoxTopFragmentBase() {
    super();
  }

  /**
   * Injects the fragment once, even if it is attached more than once.
   */
  @Override
  public final void inject() {
    if (!injected18) {
      injected18 = true;
      ((MyBoxTopFragmentInjector) generatedComponent()).injectFragment((MyBoxTopFragment) this);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper18 = this.contextWrapper18;
    // A first attach, with no wrapper yet, always passes; reattaching to another activity fails
    // here.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper18 == null || FragmentComponentManager.findActivity(contextWrapper18) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper18();
    inject();
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper18();
    inject();
  }

  private void ensureContextWrapper18() {
    if (contextWrapper18 == null) {
      Context context = super.getContext();
      this.contextWrapper18 = new ViewComponentManager.FragmentContextWrapper(context, /*fragment=*/ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // After detach the base context is null, so unless the fix flag is disabled this reports null
    // rather than the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper18();
    return contextWrapper18;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater and clones it, so inflated views get a
    // context tied to this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, /*fragment=*/ this));
  }
}
