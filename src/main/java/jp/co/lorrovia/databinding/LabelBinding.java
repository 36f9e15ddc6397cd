/*
 * Holds the single text view of a label layout as a final field, with no bindable variables and no
 * observed fields, so its text is set directly by the caller.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class LabelBinding extends ViewDataBinding {
  @NonNull
  public final LDITextView labelText;

  /**
   * Dataバインディング
   * @param _bindingComponent binding用コンポーネント
   * @param _root ルートビュー
   */
  public LabelBinding(Object _bindingComponent, View _root,
      LDITextView labelText) {
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
  }
}
