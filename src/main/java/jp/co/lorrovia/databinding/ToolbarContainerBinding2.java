/*
 * Holds a layout with a ConstraintLayout container and a toolbar. With no variables and zero
 * observable-field slots, its only job is typed access to the two views the constructor stores.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ツールバーとコンテナーを持つレイアウト。
 */
public abstract class ToolbarContainerBinding2 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public ToolbarContainerBinding2(Object _bindingComponent, View _root,
      ConstraintLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.toolbar = toolbar;
  }
}
