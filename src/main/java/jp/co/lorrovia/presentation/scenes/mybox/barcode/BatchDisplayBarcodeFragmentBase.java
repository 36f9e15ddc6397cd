/*
 * Connects Hilt injection to BatchDisplayBarcodeFragment. Either onAttach overload first builds a
 * wrapped fragment context, and then inject() runs once through the component that
 * generatedComponent() returns. getContext() and onGetLayoutInflater() hand out wrappers instead
 * of the plain context, so callers and inflated views see the fragment-scoped context.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment;

public abstract class BatchDisplayBarcodeFragmentBase extends BaseSceneFragment {
  /**
   * Stays null until ensureContextWrapper() first runs; after that it is reused for every
   * getContext() call.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper10;
  /**
   * Starts false and is set from FragmentGetContextFix.isFragmentGetContextFixDisabled only when
   * the wrapper is first built; getContext() reads it to decide whether a detached fragment
   * returns null.
   */
  public boolean viewComponentEnabled;
  public boolean injected17 = false;

  // Creates the wrapped fragment context only once.
  private void ensureContextWrapper() {
    if (contextWrapper10 == null) {
      contextWrapper10 = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      viewComponentEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected17) {
      // The flag is set before the component call, so whichever onAttach overload runs first
      // injects and any later call skips.
      injected17 = true;
      BatchDisplayBarcodeFragmentComponent batchDisplayBarcodeFragmentComponent = ((BatchDisplayBarcodeFragmentComponent) generatedComponent());
      BatchDisplayBarcodeFragment batchDisplayBarcodeFragment = (BatchDisplayBarcodeFragment) this;
      batchDisplayBarcodeFragmentComponent.injectBatchDisplayBarcodeFragment(batchDisplayBarcodeFragment);
    }
  }

  @Override
  public final Context getContext() {
    // Example: before any attach, super.getContext() is null and viewComponentEnabled is still
    // false, so callers get null rather than a wrapper.
    if (super.getContext() == null && !viewComponentEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper10;
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a repeat attach, the existing wrapper must resolve to this same activity; otherwise
    // checkState throws IllegalStateException with this message.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper10 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper10) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is created first and injection follows; both steps are guarded, so repeated
    // attaches repeat neither.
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
    // Each call builds a fresh wrapper around the inflater, which is not cached the way
    // contextWrapper10 is, so every inflated view gets the fragment-scoped context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
