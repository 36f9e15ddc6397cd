/*
 * Binds a barcode scanning screen for items: an icon-and-text action button, a RecyclerView of
 * items, a toolbar, a web view and a journeyapps decorated barcode scanner view. A bindable
 * SelfPayScanItemBarcodeViewModel is set through an abstract setter and read back by getViewModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.CustomDecoratedBarcodeView;

import jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilledIconText;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

public abstract class SelfPayScanItemBarcodeBinding2 extends ViewDataBinding {
  @NonNull
  public final LDIButtonFilledIconText actionButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LDIWebView webView;

  /**
   * The scanner view is exposed directly, so the code that owns this binding is the one that
   * starts and stops scanning on it.
   */
  @NonNull
  public final CustomDecoratedBarcodeView barcodeScanner;

  @Bindable
  public SelfPayScanItemBarcodeViewModel mViewModel;

  public SelfPayScanItemBarcodeBinding2(Object _bindingComponent, View _root,
      LDIButtonFilledIconText actionButton, RecyclerView itemList, Toolbar toolbar,
      LDIWebView webView, CustomDecoratedBarcodeView barcodeScanner) {
    // One observable field is watched, so a change to it can trigger a rebind without calling
    // setViewModel again.
    super(_bindingComponent, _root, 1);
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.toolbar = toolbar;
    this.webView = webView;
    this.barcodeScanner = barcodeScanner;
  }

  public abstract void setViewModel(@Nullable SelfPayScanItemBarcodeViewModel viewModel);

  @Nullable
  public SelfPayScanItemBarcodeViewModel getViewModel() {
      // Returns the stored view model, or null before one is assigned.
      return mViewModel;
  }
}
