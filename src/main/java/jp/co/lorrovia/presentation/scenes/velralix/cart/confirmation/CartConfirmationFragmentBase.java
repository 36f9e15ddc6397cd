/*
 * Hooks the cart confirmation fragment into Hilt. On attach it builds a context wrapper bound to
 * this fragment, then runs member injection once through the FragmentComponent entry point.
 * getContext() and onGetLayoutInflater() hand out wrapped contexts. The wrapper and the injected
 * flag persist across re-attaches, so onAttach(Activity) refuses an attach to a different
 * activity.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment;

/**
 * inject() casts this to VelraLixCartConfirmationFragment, so any other subclass fails with
 * ClassCastException.
 */
public abstract class CartConfirmationFragmentBase extends BaseSceneFragment {
  /**
   * Built lazily by initContextWrapper() and never cleared here, so one wrapper serves every later
   * attach.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Result of Hilt's FragmentGetContextFix check, read when the wrapper is built. While it is
   * false, getContext() returns null whenever the fragment has no host context.
   */
  public boolean contextFlag;

  public boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      Context super_context = super.getContext();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super_context, this);
      contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      // The flag is set before injecting. A second call, such as from the other onAttach overload,
      // is then a no-op, and an injection that throws is not retried.
      injected = true;
      ((CartConfirmationInjector) generatedComponent()).inject((VelraLixCartConfirmationFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach contextFlag is still false, so an unattached fragment reports null
    // instead of a wrapper around a null context.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cached wrapper stays bound to the first activity, so a later attach to a different
    // activity fails this check.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a fresh wrapper around the inflater on every call, unlike the single cached wrapper
    // returned by getContext().
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
