/*
 * Holds the views of the point card selection screen, two ConstraintLayouts and five text views,
 * with a bindable PointCardSelectViewModel. The view fields are final and set once by the
 * constructor. The model is read through getPointCardSelectViewModel and written through the
 * abstract setter that a concrete subclass provides.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import jp.co.lorrovia.presentation.scenes.lid.PointCardSelectViewModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * ポイントカード選択画面のバインディング。
 **/
public abstract class PointCardSelectBinding2 extends androidx.databinding.ViewDataBinding {
  /**
   * Starts null, and the getter returns it unchanged.
   */
  @Bindable
  public PointCardSelectViewModel mPointCardSelectViewModel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout selectLayout;

  @NonNull
  public final jp.co.evtevan.jetpack.ui.widget.LDITextView titleText;

  @NonNull
  public final jp.co.evtevan.jetpack.ui.widget.LDITextView pointText;

  @NonNull
  public final jp.co.evtevan.jetpack.ui.widget.LDITextView nameText;

  @NonNull
  public final jp.co.evtevan.jetpack.ui.widget.LDITextView descriptionText;

  @NonNull
  public final jp.co.evtevan.jetpack.ui.widget.LDITextView noteText;

  public PointCardSelectBinding2(Object _bindingComponent, View _root,
      ConstraintLayout cardLayout, ConstraintLayout selectLayout, LDITextView titleText,
      LDITextView pointText, LDITextView nameText, LDITextView descriptionText,
      LDITextView noteText) {
    // Reserves no observable-field slots, so no change inside the view model is watched here.
    super(_bindingComponent, _root, 0);
    this.cardLayout = cardLayout;
    this.selectLayout = selectLayout;
    this.titleText = titleText;
    this.pointText = pointText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.noteText = noteText;
  }

  /**
   * Abstract: a subclass stores the model and schedules the rebind.
   */
  public abstract void setPointCardSelectViewModel(
      @Nullable PointCardSelectViewModel pointCardSelectViewModel);

  @Nullable
  public PointCardSelectViewModel getPointCardSelectViewModel() {
      return mPointCardSelectViewModel;
  }
}
