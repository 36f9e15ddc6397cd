/*
 * Exposes the toolbar and the decorated barcode scanner view of one layout as final fields, each
 * assigned once in the constructor, with no bindable variables.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class BarcodeToolbarBinding extends ViewDataBinding {
    @NonNull
    public final DecoratedBarcodeView zxingBarcodeScanner;
    @NonNull
    public final Toolbar toolbar;

    public BarcodeToolbarBinding(Object _bindingComponent, View _root, Toolbar toolbar, DecoratedBarcodeView zxingBarcodeScanner) {
        // No local observable fields are tracked here.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
    }
}
