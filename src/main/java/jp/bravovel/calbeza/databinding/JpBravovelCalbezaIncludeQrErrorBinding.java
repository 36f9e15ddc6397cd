/*
 * Declares the typed binding for the QR error include layout: public fields for its button,
 * message text and RelativeLayout root, plus a bindable Boolean visible whose setter a subclass
 * supplies. The inflate overloads all reach inflateInternal with this layout. The bind overloads
 * attach to a view already inflated from it, and fall back to DataBindingUtil's default component
 * when none is given.
 */
package jp.bravovel.calbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.bravovel.calbeza.R;

public abstract class JpBravovelCalbezaIncludeQrErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button errorBtn;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final RelativeLayout qrError;

  /**
   * Null until set; the getter below returns it unchanged.
   */
  @Bindable
  public Boolean mVisible;

  /**
   * The subclass passes the views as button, text, then root. A Button is a TextView, so passing
   * the first two the other way round would still compile but bind the wrong views.
   */
  public JpBravovelCalbezaIncludeQrErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button errorBtn, TextView errorTxt, RelativeLayout qrError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBtn = errorBtn;
    this.errorTxt = errorTxt;
    this.qrError = qrError;
  }

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  /**
   * The implementing class stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setVisible(@Nullable Boolean visible);

  @NonNull
  public static JpBravovelCalbezaIncludeQrErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JpBravovelCalbezaIncludeQrErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JpBravovelCalbezaIncludeQrErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JpBravovelCalbezaIncludeQrErrorBinding>inflateInternal(inflater, R.layout.jp_bravovel_calbeza_include_qr_error, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static JpBravovelCalbezaIncludeQrErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<JpBravovelCalbezaIncludeQrErrorBinding>inflateInternal(inflater, R.layout.jp_bravovel_calbeza_include_qr_error, null, false, component);
  }

  public static JpBravovelCalbezaIncludeQrErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * @param view The view.
   * @param component The bindable component.
   * @return The bound layout.
   */
  @Deprecated
  public static JpBravovelCalbezaIncludeQrErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from jp_bravovel_calbeza_include_qr_error.
    return (JpBravovelCalbezaIncludeQrErrorBinding)bind(component, view, R.layout.jp_bravovel_calbeza_include_qr_error);
  }
}
