/*
 * Holds one RecyclerView from an inflated layout, with no bindable variables and no observed
 * fields; adapters and layout managers are set on the field directly.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding6 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBinding6(Object _bindingComponent, View _root
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
