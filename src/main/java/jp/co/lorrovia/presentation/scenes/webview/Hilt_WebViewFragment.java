/*
 * Base class for WebViewFragment that ties Hilt injection to attach. Each onAttach overload lets
 * the parent attach, then ensureContext builds one FragmentContextWrapper around the host context,
 * then inject hands the fragment to WebViewFragmentInjector at most once. getContext returns that
 * wrapper rather than the raw host context, and onGetLayoutInflater clones the inflater around a
 * new wrapper bound to this fragment, so inflated views receive a context tied to it.
 */
package jp.co.lorrovia.presentation.scenes.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment;

public abstract class Hilt_WebViewFragment extends BaseSceneFragment {
  /**
   * Created once by ensureContext and shared by every later getContext call; null until then.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Read from the host context in the step that creates the wrapper, so it stays false before
   * that; while false, a detached fragment reports a null context.
   */
  public boolean disableContextFix;

  public boolean injected = false;

  /**
   * Returns null while the fragment is detached unless the get-context fix is disabled.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment's members on the first call only.
   */
  @Override
  public final void inject() {
    if (!injected) {
      // Flag is set before injection starts, so a nested inject call during injection does not
      // inject again.
      injected = true;
      ((WebViewFragmentInjector) generatedComponent()).inject((WebViewFragment) this);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on a first attach or a reattach to the same activity; attaching to a different
    // activity after the wrapper exists fails here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a new wrapper on each call instead of reusing contextWrapper.
    return localInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }
}
