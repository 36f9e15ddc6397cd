/*
 * Gives typed access to the views of the fragment_barcode layout: one final field per view with an
 * id, plus a bindable BarcodeViewModel slot. Each static inflate or bind factory resolves
 * R.layout.fragment_barcode through ViewDataBinding and uses DataBindingUtil.getDefaultComponent()
 * when no component is given. The concrete subclass implements setBarcodeViewModel and the refresh
 * logic, so the views reflect the model only after it has been set and a binding pass has run.
 */
package jp.bravovel.calbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.bravovel.calbeza.R;
import jp.bravovel.calbeza.ui.home.BarcodeViewModel;

public abstract class FragmentBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton SantarouDebugToggle;

  @NonNull
  public final LinearLayout calbezaLogoLayout;

  @NonNull
  public final TextView barCodeNumberView;

  @NonNull
  public final ImageView barCodeView;

  @NonNull
  public final LinearLayout codeArea;

  @NonNull
  public final LinearLayout codeHeader;

  @NonNull
  public final LinearLayout codeView;

  @NonNull
  public final LinearLayout payCodeArea;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final TextView qrDummyUpdate;

  @NonNull
  public final TextView qrUpdate;

  @NonNull
  public final FrameLayout qrcodeLayout;

  @NonNull
  public final TextView websocketOption;

  @NonNull
  public final EditText websocketRetryCount;

  @NonNull
  public final TextView websocketStatus;

  @NonNull
  public final LinearLayout websocketStatusArea;

  /**
   * Holds the model last passed to setBarcodeViewModel; it is null until then, and
   * getBarcodeViewModel returns this field as it is.
   */
  @Bindable
  public BarcodeViewModel mBarcodeViewModel;

  /**
   * Each view argument is stored in the final field of the same name; _localFieldCount tells
   * ViewDataBinding how many observable slots the subclass watches, and the implementation passes
   * 1.
   */
  public FragmentBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton SantarouDebugToggle, LinearLayout calbezaLogoLayout, TextView barCodeNumberView,
      ImageView barCodeView, LinearLayout codeArea, LinearLayout codeHeader,
      LinearLayout codeView, LinearLayout payCodeArea, ImageView qrCodeView,
      TextView qrDummyUpdate, TextView qrUpdate, FrameLayout qrcodeLayout,
      TextView websocketOption, EditText websocketRetryCount, TextView websocketStatus,
      LinearLayout websocketStatusArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SantarouDebugToggle = SantarouDebugToggle;
    this.calbezaLogoLayout = calbezaLogoLayout;
    this.barCodeNumberView = barCodeNumberView;
    this.barCodeView = barCodeView;
    this.codeArea = codeArea;
    this.codeHeader = codeHeader;
    this.codeView = codeView;
    this.payCodeArea = payCodeArea;
    this.qrCodeView = qrCodeView;
    this.qrDummyUpdate = qrDummyUpdate;
    this.qrUpdate = qrUpdate;
    this.qrcodeLayout = qrcodeLayout;
    this.websocketOption = websocketOption;
    this.websocketRetryCount = websocketRetryCount;
    this.websocketStatus = websocketStatus;
    this.websocketStatusArea = websocketStatusArea;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the views
   * change on a later binding pass rather than inside this call.
   */
  public abstract void setBarcodeViewModel(@Nullable BarcodeViewModel barcodeViewModel);

  @Nullable
  public BarcodeViewModel getBarcodeViewModel() {
    return mBarcodeViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default component; the caller must
   * add the returned root to a hierarchy.
   */
  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentBarcodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_barcode, null, false, component);
  }

  /**
   * Here root supplies layout params; with attachToRoot true the inflated tree is also added to
   * root at once.
   */
  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBarcodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_barcode, root, attachToRoot, component);
  }

  /**
   * Use for a view already inflated from fragment_barcode; the layout id passed on lets
   * ViewDataBinding create this binding type for it.
   */
  public static FragmentBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBarcodeBinding)bind(component, view, R.layout.fragment_barcode);
  }
}
