/*
 * Binding base that wraps a nested ValuesBinding as values and reserves one observed field slot.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WrappedRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final ValuesBinding values;

    public WrappedRecyclerBinding(Object _bindingComponent, View _root
        , ValuesBinding values
        ) {
        // Passes 1 as the observed local field count.
        super(_bindingComponent, _root, 1);
        this.values = values;
    }
}
