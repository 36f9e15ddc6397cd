/*
 * Base for VelraLixCartFragment that wraps the host context and injects fields on attach. Each
 * onAttach overload creates the wrapper lazily and then calls inject(), where the injected5 flag
 * ensures injectVelraLixCartFragment runs once per instance. getContext() returns the wrapper
 * rather than the raw context, and layout inflaters are cloned onto a fresh wrapper so inflated
 * views use it as well.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment;

public abstract class HiltVelraLixCartFragmentBase extends BaseSceneFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper4;
    public boolean contextInjected;
    public boolean injected5 = false;

    // Lazily wraps the host context once it is available.
    private void ensureContextWrapper() {
        // Only the first call creates the wrapper; it is then kept so onAttach can check it
        // against the activity it wraps.
        if (contextWrapper4 == null) {
            contextWrapper4 = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Taken from the context at wrap time; getContext() uses it to decide whether the
            // wrapper may still be returned after the host context becomes null.
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag is set before the injection, so later or re-entrant calls are skipped even if
        // it throws; the casts throw ClassCastException unless the component implements
        // VelraLixCartFragmentComponent and this is a VelraLixCartFragment.
        if (!injected5) {
            injected5 = true;
            ((VelraLixCartFragmentComponent) generatedComponent()).injectVelraLixCartFragment((VelraLixCartFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Gives null before attach, or after detach while the flag is false; when the flag is
        // true, the stored wrapper continues to be returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper4;
    }

    @CallSuper @Override @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper survives from an earlier attach, it must resolve to this same activity or
        // the check throws.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper4 == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper4) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @CallSuper @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on every call, distinct from contextWrapper4.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

}
