/*
 * Holds the views of a list item row, a background view, divider, icon, caption text and progress
 * bar, as non-null final fields. It declares no bindable variables and passes 0 observed fields to
 * the base class, so callers update each view directly through these fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIDivider;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final LDIDivider divider;

  @NonNull
  public final LDIImageView iconImage;

  @NonNull
  public final LDITextView captionText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Dataバインディング
   * @param _bindingComponent binding用コンポーネント
   * @param _root ルートビュー
   * @param backgroundView 背景View
   * @param divider divider
   * @param iconImage リストアイテムのアイコン画像
   * @param captionText リストアイテムのキャプションテキスト
   * @param progressBar プログレスバー
   */
  public ListItemBinding(Object _bindingComponent, View _root,
      View backgroundView, LDIDivider divider, LDIImageView iconImage, LDITextView captionText,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.backgroundView = backgroundView;
    this.divider = divider;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.progressBar = progressBar;
  }
}
