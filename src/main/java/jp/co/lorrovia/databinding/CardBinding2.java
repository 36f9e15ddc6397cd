/*
 * Holds a data binding for a layout whose only exposed view is one card, with no observed fields
 * and no bindable variables.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.cards.LDICardView;

public abstract class CardBinding2 extends ViewDataBinding {
  @NonNull
  public final LDICardView card;

  public CardBinding2(Object _bindingComponent, View _root,
      LDICardView card) {
    super(_bindingComponent, _root, 0);
    this.card = card;
  }
}
