/*
 * Holds the icon, progress bar and message text of a progress layout as final fields, with no
 * bindable variables, so callers update these views directly.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * アイコンとテキストのプログレスレイアウト
 */
public abstract class ImageProgressBinding extends ViewDataBinding {
  @NonNull
  public final LDIImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LDITextView messageText;

  /**
   * Dataバインディング
   * @param _bindingComponent binding用コンポーネント
   * @param _root ルートビュー
   * @param iconImage アイコン画像
   * @param progressBar プログレスバー
   * @param messageText メッセージのテキスト
   */
  public ImageProgressBinding(Object _bindingComponent, View _root,
      LDIImageView iconImage, ProgressBar progressBar, LDITextView messageText) {
    // Zero observed fields means the base class keeps no observer slots for this layout.
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }
}
