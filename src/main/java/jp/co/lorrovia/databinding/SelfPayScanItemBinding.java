/*
 * Holds the views of the self-pay item barcode scan screen: two FrameLayouts, a footer button,
 * three text views and a list, together with a bindable SelfPayScanItemBarcodeViewModel. The views
 * are final and fixed by the constructor. The model is read through the getter and written through
 * the abstract setter a subclass implements.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * セルフペイ商品バーコードスキャン画面のバインディング。
 **/
public abstract class SelfPayScanItemBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  public SelfPayScanItemBarcodeViewModel mSelfPayScanItemBarcodeViewModel;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter footerButton;

  @NonNull
  public final jp.co.evtevan.jetpack.ui.widget.LDITextView titleText;

  @NonNull
  public final android.widget.FrameLayout contentFrame;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final jp.co.evtevan.jetpack.ui.widget.LDITextView countText;

  @NonNull
  public final jp.co.evtevan.jetpack.ui.widget.LDITextView messageText;

  public SelfPayScanItemBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout, LDIButtonFooter footerButton, LDITextView titleText,
      FrameLayout contentFrame, RecyclerView recyclerView, LDITextView countText,
      LDITextView messageText) {
    // The 4 tells ViewDataBinding how many observable-field slots to reserve for this layout.
    super(_bindingComponent, _root, 4);
    this.frameLayout = frameLayout;
    this.footerButton = footerButton;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.recyclerView = recyclerView;
    this.countText = countText;
    this.messageText = messageText;
  }

  /**
   * Abstract: storing the model and scheduling the rebind are left to the subclass.
   */
  public abstract void setSelfPayScanItemBarcodeViewModel(
      @Nullable SelfPayScanItemBarcodeViewModel selfPayScanBarCodeViewModel);

  @Nullable
  public SelfPayScanItemBarcodeViewModel getSelfPayScanItemBarcodeViewModel() {
      return mSelfPayScanItemBarcodeViewModel;
  }
}
