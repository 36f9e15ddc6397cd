/*
 * Adds Hilt support to a dialog fragment that owns its own FragmentComponentManager, created
 * lazily under a lock and served through generatedComponent(). On attach, either overload builds a
 * wrapped context once and then calls the dialog component's inject() once. getContext(),
 * onGetLayoutInflater() and getDefaultViewModelProviderFactory() send context, inflation and view
 * model creation through Hilt.
 */
package jp.co.lorrovia.presentation.scenes.mybox.dpoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment;

public abstract class DPointAppConfirmFragmentBase extends AnalyticsDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Declared volatile so that a thread seeing a non-null value also sees a fully built manager;
   * the unlocked first check in generatedComponent() relies on this.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  /**
   * A dedicated monitor for creating generatedComponentManager; it is final, so every thread locks
   * the same object.
   */
  public final Object generatedComponentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean viewComponentEnabled;

  /**
   * Set before component.inject() runs, so whichever onAttach overload comes first performs the
   * injection and the other skips it.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must come from the same activity that the existing wrapper resolves to;
    // otherwise checkState throws IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // This cast throws ClassCastException if the returned component does not implement
      // DPointAppConfirmDialogComponent; the next line's cast throws it too if this object is not
      // a DPointAppConfirmDialog.
      DPointAppConfirmDialogComponent component = (DPointAppConfirmDialogComponent) generatedComponent();
      DPointAppConfirmDialog dialog = (DPointAppConfirmDialog) this;
      component.inject();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    // As in the Activity overload, the wrapper is created before injection, and the shared flag
    // means only one of the two overloads ever injects.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      DPointAppConfirmDialogComponent component = (DPointAppConfirmDialogComponent) generatedComponent();
      DPointAppConfirmDialog dialog = (DPointAppConfirmDialog) this;
      component.inject();
    }
  }

  // Creates the wrapped fragment context only once.
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      viewComponentEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: before attach, super.getContext() is null and viewComponentEnabled is false, so the
    // method returns null instead of building a wrapper.
    if (super.getContext() == null && !viewComponentEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      synchronized(generatedComponentLock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass's default factory to Hilt's getFragmentFactory and returns the factory
    // that call yields, so view models are created through Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a fresh, uncached FragmentContextWrapper, so every inflated
    // view gets the fragment-scoped context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
