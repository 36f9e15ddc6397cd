/*
 * Keeps typed references to a scanner screen's toolbar and decorated barcode view, fixed at
 * construction; the class is abstract, so any binding behaviour comes from a subclass.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class BarcodeScannerBinding extends ViewDataBinding {
    @NonNull
    public final DecoratedBarcodeView barcodeView;
    @NonNull
    public final Toolbar toolbar;

    public BarcodeScannerBinding(Object _bindingComponent, View _root, Toolbar toolbar, DecoratedBarcodeView barcodeView) {
        // Zero local observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.barcodeView = barcodeView;
    }
}
