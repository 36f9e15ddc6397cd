/*
 * Exposes the FragmentContainerView of its layout so callers can host fragments in it; nothing is
 * bound and zero observed fields are tracked.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView container;

    public ContainerFragmentBinding(Object _bindingComponent, View _root, FragmentContainerView container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

}
