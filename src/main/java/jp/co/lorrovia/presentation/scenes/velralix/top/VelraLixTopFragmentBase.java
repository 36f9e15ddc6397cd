/*
 * Hooks the top fragment into Hilt. Each onAttach overload first makes sure a single context
 * wrapper exists around the host context, then injects members through the fragment component only
 * on the first call. getContext exposes the wrapper, and onGetLayoutInflater clones the inflater
 * over a fresh wrapper for this fragment.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment;

public abstract class VelraLixTopFragmentBase extends BaseSceneFragment {

    // Context handed out by the fragment so that Hilt can reach its components
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set when the wrapper is built; while false, getContext returns null if the underlying host
     * context is null.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Builds the wrapper only while it is null, so it stays bound to the context of the first
     * attach.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's members only once
    @Override
    public final void inject() {
        // Marking injected before calling the component keeps a repeated onAttach from injecting
        // again; the cast needs this to be a VelraLixTopFragment.
        if (!this.injected) {
            this.injected = true;
            ((VelraLixTopFragmentComponent) generatedComponent()).injectFragment((VelraLixTopFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails with this message when a wrapper left from a previous attach resolves to a
        // different activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }
}
