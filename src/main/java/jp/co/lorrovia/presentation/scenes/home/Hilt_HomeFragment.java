/*
 * Base class that HomeFragment extends for Hilt injection: both onAttach overloads create a
 * context wrapper once and then inject the fragment's fields through the fragment component.
 * getContext() and the layout inflater hand out wrappers tied to this fragment instead of the bare
 * host context.
 */
package jp.co.lorrovia.presentation.scenes.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment;

public abstract class Hilt_HomeFragment extends BaseSceneFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper9;

  public boolean contextFixDisabled;

  /**
   * Flipped to true on the first inject(), so a later onAttach from either overload leaves the
   * fields as they are.
   */
  public boolean injected15 = false;

  public Hilt_HomeFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper9 == null) {
      Context context = super.getContext();
      contextWrapper9 = new ViewComponentManager.FragmentContextWrapper(context, this);
      contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected15) {
      injected15 = true;
      ((HomeFragment_GeneratedInjector) generatedComponent()).injectHomeFragment(((HomeFragment) this));
    }
  }

  @Override
  public final Context getContext() {
    // A detached fragment has a null base context; unless the flag disables this check, it returns
    // null rather than the wrapper kept from an earlier attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper9;
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left over from an earlier attach must belong to this same activity, or the state
    // check fails.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper9 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper9) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built over the inflater on each call, so inflated views see this
    // fragment's component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
