/*
 * Holds three image views and two text views of a notice item and the NoticeUiModel bound to them.
 * The views are stored once in the constructor. The model goes through the abstract setUiModel and
 * is read back by getUiModel, which returns null until the field is assigned.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.notice.NoticeUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class NoticeBinding2 extends ViewDataBinding {
  @NonNull
  public final LDIImageView image1;

  @NonNull
  public final LDIImageView image2;

  @NonNull
  public final LDIImageView image3;

  @NonNull
  public final LDITextView text1;

  @NonNull
  public final LDITextView text2;

  @Bindable
  public NoticeUiModel mUiModel;

  public NoticeBinding2(Object _bindingComponent, View _root, LDIImageView image1,
      LDIImageView image2, LDIImageView image3, LDITextView text1, LDITextView text2) {
    // Zero observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.text1 = text1;
    this.text2 = text2;
  }

  public abstract void setUiModel(@Nullable NoticeUiModel uiModel);

  @Nullable
  public NoticeUiModel getUiModel() {
      return mUiModel;
  }
}
