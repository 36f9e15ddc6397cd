/*
 * Connects an alert card to a nullable HomeAlertItemUiModel. The card has a root ConstraintLayout,
 * an LDICardView and three text views named for a title, a message and a date. The model sits in
 * mAlertItem. A concrete subclass sets it through the abstract setAlertItem, and getAlertItem
 * returns it unchanged.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.home.alert.HomeAlertItemUiModel;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class HomeAlertBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LDICardView card;

  @NonNull
  public final LDITextView titleText;

  @NonNull
  public final LDITextView messageText;

  @NonNull
  public final LDITextView dateText;

  @Bindable
  public HomeAlertItemUiModel mAlertItem;

  public HomeAlertBinding(Object _bindingComponent, View _root, ConstraintLayout root,
      LDICardView card, LDITextView titleText, LDITextView messageText, LDITextView dateText) {
    // Passing 0 means no observable local fields are registered with the base class.
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.card = card;
    this.titleText = titleText;
    this.messageText = messageText;
    this.dateText = dateText;
  }

  public abstract void setAlertItem(@Nullable HomeAlertItemUiModel alertItem);

  @Nullable
  public HomeAlertItemUiModel getAlertItem() {
      // Gives null whenever no model has been stored in the field.
      return mAlertItem;
  }
}
