/*
 * Exposes a circular button, an image view and a label, plus a bindable text string that concrete
 * subclasses apply through setText. This class only stores the views and observes no fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonCircle;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class TextImageButtonBinding extends ViewDataBinding {
  @NonNull
  public final LDIButtonCircle button;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final LDITextView label;

  @Bindable
  public String mText;

  public TextImageButtonBinding(Object _bindingComponent, View _root,
      LDIButtonCircle button, SimpleDraweeView image, LDITextView label) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.image = image;
    this.label = label;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
      // Returns mText as it is; this class never writes it, so it is null until it is set
      // elsewhere.
      return mText;
  }
}
