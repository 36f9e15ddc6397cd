/*
 * Base for the notice fragment that gives it a Hilt-aware context and injects it once it is
 * attached. The fragment's context is wrapped once and cached in componentContext. getContext and
 * onGetLayoutInflater hand out that wrapper, so code using the context or inflating views reaches
 * the fragment's component. Both onAttach overloads create the wrapper before calling inject, and
 * the injected19 flag turns repeat calls into no-ops.
 */
package jp.co.lorrovia.presentation.scenes.notice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment;

public abstract class NoticeFragmentBase extends BaseSceneFragment {
    /**
     * Created lazily from the first non-null host context and then reused; it stays non-null after
     * detach.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFallback;
    /**
     * Both onAttach overloads call inject, and a fragment can attach again, so this flag makes
     * injection run at most once per instance.
     */
    public boolean injected19 = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // disableGetContextFallback starts false, so a fragment that has never been attached
        // returns null here. After the wrapper exists and the fix flag read true, a detached
        // fragment instead gets the cached wrapper back.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the same activity as the cached wrapper; a different
        // activity fails this check with IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // This overload does not check for a different activity; it only reuses the cached
        // wrapper.
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context means views inflated by this fragment see
        // its component rather than only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        // The cast requires this instance to be a NoticeFragment; any other subclass fails with
        // ClassCastException on first injection.
        if (!injected19) {
            injected19 = true;
            ((NoticeFragmentComponent) this.generatedComponent()).injectNoticeFragment((NoticeFragment) this);
        }
    }
}
