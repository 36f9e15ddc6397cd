/*
 * Holds a RecyclerView and a text view named emptyText from one inflated layout, with no bound
 * variables.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class EmptyListBinding extends ViewDataBinding {

    @NonNull
    public final LDITextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameter order is recyclerView then emptyText, the reverse of the field declaration
     * order.
     */
    public EmptyListBinding(Object bindingComponent, View root, RecyclerView recyclerView, LDITextView emptyText) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
