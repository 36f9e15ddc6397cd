/*
 * Holds the views of a store-selection card, namely the card, a filled button, a constraint Group,
 * two images and a caption, plus a bindable StoreNameUiModel. The constructor only stores the
 * views and passes 0 observer slots to ViewDataBinding. Concrete subclasses implement
 * setSelection, and getSelection returns the stored field unchanged.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.mystore.select.StoreNameUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class MyStoreSelectBinding2 extends ViewDataBinding {
  @NonNull
  public final LDICardView card;

  @NonNull
  public final LDIButtonFilled button;

  /**
   * A constraint Group applies its visibility to the views it references, so changing this one
   * view shows or hides several at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final LDIImageView image;

  @NonNull
  public final LDIImageView thumbnail;

  @NonNull
  public final FallbackLineSpacingNoneTextView caption;

  /**
   * Read back as is by getSelection; null until assigned.
   */
  @Bindable
  public StoreNameUiModel mSelection;

  public MyStoreSelectBinding2(Object _bindingComponent, View _root,
      LDICardView card, LDIButtonFilled button, Group group, LDIImageView image,
      LDIImageView thumbnail, FallbackLineSpacingNoneTextView caption) {
    // Zero local fields means no observers are tracked at this level.
    super(_bindingComponent, _root, 0);
    this.card = card;
    this.button = button;
    this.group = group;
    this.image = image;
    this.thumbnail = thumbnail;
    this.caption = caption;
  }

  public abstract void setSelection(@Nullable StoreNameUiModel selection);

  @Nullable
  public StoreNameUiModel getSelection() {
      return mSelection;
  }
}
