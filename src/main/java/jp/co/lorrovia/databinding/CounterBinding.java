/*
 * Pairs a single text view with an int count that the abstract setCount supplies and getCount
 * reads back.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class CounterBinding extends ViewDataBinding {

    @NonNull
    public final LDITextView textView;

    /**
     * Being a primitive, the count starts at zero, not null, until setCount stores a value.
     */
    @Bindable
    public int mCount;

    public CounterBinding(Object bindingComponent, View root, LDITextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setCount(int count);

    @androidx.annotation.Nullable
    public int getCount() {
        return mCount;
    }
}
