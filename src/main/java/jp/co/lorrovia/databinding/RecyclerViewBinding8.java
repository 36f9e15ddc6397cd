/*
 * Wraps a single RecyclerView for a layout that has no bindable variables.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding8 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerViewBinding8(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    // Passes 0 as the observable-field count, because there is nothing to watch.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
