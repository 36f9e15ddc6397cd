/*
 * Base fragment that runs Hilt injection from the attach lifecycle. On attach it creates, at most
 * once, a FragmentContextWrapper over the host context and reads the get-context flag, then inject
 * casts this to SplashFragment and hands it to the SplashFragmentEntryPoint obtained from
 * generatedComponent(). Afterwards getContext returns the wrapper, and layout inflation runs
 * through a clone bound to a new wrapper.
 */
package jp.co.lorrovia.presentation.scenes.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment;

public abstract class InjectableSplashFragment extends BaseSceneFragment {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Only assigned inside initComponentContext, so before the first attach it is false and
   * getContext returns null while the base context is null.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      Context realContext = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(realContext, this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // The guard makes inject idempotent: both onAttach overloads call it, but only the first call
    // reaches the entry point.
    if (!injected) {
      injected = true;
      SplashFragmentEntryPoint entryPoint = ((SplashFragmentEntryPoint) generatedComponent());
      entryPoint.inject((SplashFragment) this);
    }
  }

  // Before attach, returns null unless the context fix is disabled.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException when an existing wrapper belongs to a different activity
    // than the one passed in.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(
        new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }
}
