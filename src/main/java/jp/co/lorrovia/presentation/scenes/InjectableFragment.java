/*
 * Base fragment that injects itself through Hilt once attached and hands out a wrapped context.
 * Each onAttach overload builds a FragmentContextWrapper once via initializeContextWrapper() and
 * then calls inject(), which casts this fragment to BaseSceneFragment and passes it to the entry
 * point of a lazily built component. getContext() returns that wrapper instead of the host
 * context. Layout inflaters and the default ViewModel factory are replaced so both go through
 * Hilt.
 */
package jp.co.lorrovia.presentation.scenes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableFragment
        extends Fragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from Hilt's FragmentGetContextFix flag when the wrapper is first built; when true,
     * getContext() keeps returning the old wrapper after the host context becomes null.
     */
    public boolean disableGetContext;
    /**
     * Volatile so the unlocked first check in generatedComponent() never sees a partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableFragment() {
        super();
    }

    public InjectableFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps the inflater in a new FragmentContextWrapper, so inflated views get the
        // wrapped context.
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this)
        );
    }

    // 初回のみ Context のラッパーを用意する
    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            Context c = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(c, this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: before any attach, the super context is null and the flag is still false, so
        // null comes back; after detach it stays null unless the flag was read as true.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // 異なる Context で再アタッチされていないことを確認する
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // A host mismatch in the check above throws IllegalStateException; on first attach the
        // wrapper is still null, so the check passes.
        initializeContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // If both onAttach overloads run for one attach, the second inject() call does nothing
        // because injected is already true.
        inject();
    }

    // 初回のみコンポーネントから注入する
    public void inject() {
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).injectFragment((BaseSceneFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
