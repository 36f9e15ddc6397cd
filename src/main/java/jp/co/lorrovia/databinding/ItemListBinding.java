/*
 * Holds the views bound to a HomeEventOrderUiModel: a root ConstraintLayout, three texts, two
 * rounded labels, a nested RecyclerView and a Group. A concrete subclass implements setViewModel,
 * and getViewModel returns the stored model.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.eventorder.HomeEventOrderUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedL;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class ItemListBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so hiding
   * it hides each member together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final LDIRoundedL labelFirst;

  @NonNull
  public final LDIRoundedL labelSecond;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LDITextView textFirst;

  @NonNull
  public final LDITextView textSecond;

  @NonNull
  public final LDITextView textThird;

  @Bindable
  public HomeEventOrderUiModel mViewModel;

  /**
   * Constructor order follows the layout, not the field order, and arguments are matched by
   * position.
   */
  public ItemListBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, Group group, LDITextView textFirst, LDITextView textSecond,
      LDITextView textThird, RecyclerView recyclerView, LDIRoundedL labelFirst,
      LDIRoundedL labelSecond) {
    // Zero slots, so no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.group = group;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.recyclerView = recyclerView;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
  }

  public abstract void setViewModel(@Nullable HomeEventOrderUiModel viewModel);

  @Nullable
  public HomeEventOrderUiModel getViewModel() {
      // Starts null; the @Nullable return means callers must handle the unset case.
      return mViewModel;
  }
}
