/*
 * Root-only binding base with no child view fields, no variables and zero observed fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BareBinding extends ViewDataBinding {

    public BareBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
}
