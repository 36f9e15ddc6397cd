package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
  /**
   * Dataバインディング
   * @param _bindingComponent binding用コンポーネント
   * @param _root ルートビュー
   */
  public PlainBinding(Object _bindingComponent, View _root) {
    // There are no views and no variables, and the local field count is 0.
    super(_bindingComponent, _root, 0);
  }
}
