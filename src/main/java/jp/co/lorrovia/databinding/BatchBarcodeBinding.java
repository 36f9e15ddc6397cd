package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.presentation.scenes.mybox.barcode.BatchDisplayBarcodeViewModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Binding for the batch barcode screen. It holds the barcode and QR images, the item list, the
 * progress bar and the message and footer texts.
 */
public abstract class BatchBarcodeBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout barcodeLayout;
    @NonNull
    public final LDIImageView barcodeImage;
    @NonNull
    public final LDIImageView qrImage;
    @NonNull
    public final LDITextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final LDITextView messageText;
    @NonNull
    public final LDITextView footerText;

    @Bindable
    public BatchDisplayBarcodeViewModel mViewModel;

    public BatchBarcodeBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, FrameLayout frameContainer
        , ConstraintLayout barcodeLayout, LDIImageView barcodeImage
        , LDIImageView qrImage, LDITextView titleText, ProgressBar progressBar
        , RecyclerView itemList, LDITextView messageText, LDITextView footerText) {
        // The library reserves four observable-field slots. Up to four observable values can each
        // trigger a rebind when they change.
        super(bindingComponent, root, 4);
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.barcodeLayout = barcodeLayout;
        this.barcodeImage = barcodeImage;
        this.qrImage = qrImage;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    /**
     * Accepts null, so the bound views must tolerate a missing view model.
     */
    public abstract void setViewModel(@Nullable BatchDisplayBarcodeViewModel viewModel);

    @Nullable
    public BatchDisplayBarcodeViewModel getViewModel() {
        return mViewModel;
    }
}
