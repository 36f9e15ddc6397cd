/*
 * Exposes a single RecyclerView from its layout as a final field set in the constructor.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding9 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBinding9(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // Tracks no local observable fields.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
