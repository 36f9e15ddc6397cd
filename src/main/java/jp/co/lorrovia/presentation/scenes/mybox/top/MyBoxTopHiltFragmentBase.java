/*
 * Gives MyBoxDeletionNoticeDialogFragment its own Hilt fragment component. generatedComponent()
 * lazily builds a FragmentComponentManager under a lock. Either onAttach overload first wraps the
 * base context, then, on the first attach only, casts that component to MyBoxTopHiltEntryPoint and
 * calls inject(). getContext() and onGetLayoutInflater() hand out FragmentContextWrapper
 * instances, and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment;

/**
 * Base class that holds the Hilt component of the fragment and injects it on attach.
 */
public abstract class MyBoxTopHiltFragmentBase extends AnalyticsDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Built on first attach from the base context and reused by every later getContext() call.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set when the wrapper is built; true makes getContext() keep returning the wrapper after the
   * base context becomes null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so a thread that skips the lock in generatedComponent() still sees a fully built manager, not a
   * half-constructed one.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock object used only for the double-checked creation in generatedComponent().
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set before inject() runs, so a later attach through either overload skips injection.
   */
  public boolean injected = false;

  public MyBoxTopHiltFragmentBase() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // Lazily create the component manager once, guarded by double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // The manager creates the component on its first call and returns that same component
    // afterwards.
    return componentManager.generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A first attach, with no wrapper yet, always passes; reattaching to a different activity
    // fails this check.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The flag is set before the casts, so if a cast throws, later attaches do not retry
    // injection.
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component returned by generatedComponent() does not implement
      // MyBoxTopHiltEntryPoint.
      MyBoxTopHiltEntryPoint entryPoint = (MyBoxTopHiltEntryPoint) generatedComponent();
      // The cast checks that this base is only used by the expected fragment.
      MyBoxDeletionNoticeDialogFragment fragment = (MyBoxDeletionNoticeDialogFragment) this;
      entryPoint.inject();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Same steps as the Activity overload, without the same-activity check.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      MyBoxTopHiltEntryPoint entryPoint = (MyBoxTopHiltEntryPoint) generatedComponent();
      MyBoxDeletionNoticeDialogFragment fragment = (MyBoxDeletionNoticeDialogFragment) this;
      entryPoint.inject();
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, /*fragment=*/ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // After detach the base context is null, so unless the fix flag is disabled this reports null
    // instead of the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models for this fragment are built through Hilt; other view models fall back to
    // the factory from the superclass.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new FragmentContextWrapper and clones it, so inflated
    // views get a context tied to this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, /*fragment=*/ this));
  }
}
