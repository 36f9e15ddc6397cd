/*
 * Holds a layout whose one kept view is a RecyclerView. It has no variables and reserves no
 * observable-field slots, so it only gives typed access to the list.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerViewのみを持つレイアウト。
 */
public abstract class RecyclerScreenBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public RecyclerScreenBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
