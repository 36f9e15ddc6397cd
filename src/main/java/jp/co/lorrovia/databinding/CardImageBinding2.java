/*
 * Holds the card and image views of an image card layout as final fields, with no bindable
 * variables.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

/**
 * 画像表示のCardView
 */
public abstract class CardImageBinding2 extends ViewDataBinding {
  @NonNull
  public final LDICardView cardView;

  @NonNull
  public final LDIImageView imageView;

  /**
   * Dataバインディング
   * @param _root ルートビュー
   * @param _bindingComponent binding用コンポーネント
   */
  public CardImageBinding2(View _root, Object _bindingComponent,
      LDICardView cardView, LDIImageView imageView) {
    // The constructor takes the root first and the component second, the reverse of the base
    // constructor, and swaps them here; callers must pass them in that order.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.imageView = imageView;
  }
}
