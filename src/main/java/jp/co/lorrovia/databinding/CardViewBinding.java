/*
 * Base binding for a layout whose only named view is an LDICardView, kept in a final field; it
 * observes no fields and leaves all binding logic to a subclass.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.cards.LDICardView;

public abstract class CardViewBinding extends ViewDataBinding {
  @NonNull
  public final LDICardView cardView;

  public CardViewBinding(Object _bindingComponent, View _root,
      LDICardView cardView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
  }
}
