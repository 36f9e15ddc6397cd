/*
 * Holds the views of a store setting card, namely the card, a delete button, a content group, two
 * images and title and description text, along with a bindable StoreItemUiModel. Subclasses
 * implement setSetting to store the model in mSetting, and getSetting returns it as stored,
 * possibly null. The base class receives 0 observed fields, so nothing here is watched for
 * changes.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.mystore.setting.StoreItemUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class StoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final LDICardView cardView;

  @NonNull
  public final LDIButtonLinerDelete deleteButton;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references at
   * once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final LDIImageView leftImage;

  @NonNull
  public final LDIImageView rightImage;

  @NonNull
  public final LDITextView titleText;

  @NonNull
  public final FallbackLineSpacingNoneTextView descriptionText;

  @Bindable
  public StoreItemUiModel mSetting;

  public StoreSettingBinding(Object _bindingComponent, View _root,
      LDICardView cardView, LDIButtonLinerDelete deleteButton, Group contentGroup,
      LDIImageView leftImage, LDIImageView rightImage, LDITextView titleText,
      FallbackLineSpacingNoneTextView descriptionText) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.deleteButton = deleteButton;
    this.contentGroup = contentGroup;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setSetting(@Nullable StoreItemUiModel setting);

  @Nullable
  public StoreItemUiModel getSetting() {
      return mSetting;
  }
}
