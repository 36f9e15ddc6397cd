/*
 * Hilt base for the scan-store fragment. It lazily wraps the host context in a
 * ViewComponentManager.FragmentContextWrapper, and getContext and both onAttach overloads share
 * that wrapper. Attaching builds the wrapper before it injects members once through
 * BelveTixScanStoreInjector. Layout inflaters are cloned onto a wrapper bound to this fragment.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.scanstore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment;

public abstract class BelveTixScanStoreFragmentBase extends BaseSceneFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean usesHiltContext;

  public boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // The flag is read only once, when the wrapper is first built. It decides whether getContext
      // keeps returning the wrapper after the host context is gone.
      usesHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // Injects only once per instance.
    if (!injected) {
      // The flag is set before the call, so a later attach will not retry injection even if
      // injectFragment throws.
      injected = true;
      ((BelveTixScanStoreInjector) generatedComponent()).injectFragment((BelveTixScanStoreFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Once detached, super.getContext() is null and this returns null, unless the fix flag is
    // disabled; in that case the earlier wrapper is still returned.
    if (super.getContext() == null && !usesHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A second attach fails when the existing wrapper belongs to a different activity, because the
    // wrapper would still point at the old one.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater instead of reusing contextWrapper.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
