/*
 * Exposes the toolbar, two text views and a barcode scanner view of one screen, plus a bindable
 * CrewBarcodeScanViewModel slot. The concrete subclass supplies setViewModel, which decides how
 * the model's values reach these views; getViewModel only reads the stored field back.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CustomDecoratedBarcodeView;

import jp.co.lorrovia.presentation.scenes.ageverify.CrewBarcodeScanViewModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class CrewBarcodeScanBinding extends ViewDataBinding {
    @NonNull
    public final CustomDecoratedBarcodeView barcodeView;
    @NonNull
    public final LDITextView primaryText;
    @NonNull
    public final LDITextView secondaryText;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Returned as is by getViewModel and null until something assigns it.
     */
    @Bindable
    public CrewBarcodeScanViewModel mViewModel;

    public CrewBarcodeScanBinding(Object _bindingComponent, View _root
        , Toolbar toolbar
        , LDITextView primaryText
        , LDITextView secondaryText
        , CustomDecoratedBarcodeView barcodeView
    ) {
        // Reserves one observable local field, so the subclass can watch one observable value for
        // changes.
        super(_bindingComponent, _root, 1);
        this.barcodeView = barcodeView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.toolbar = toolbar;
    }

    /**
     * Abstract so the layout-specific subclass decides how a new model, or null, reaches the
     * views.
     */
    public abstract void setViewModel(@Nullable CrewBarcodeScanViewModel viewModel);

    @Nullable
    public CrewBarcodeScanViewModel getViewModel() {
        return mViewModel;
    }
}
