/*
 * Exposes the views of a barcode screen (two cards, an image, a progress bar, three text views and
 * a frame) and the MyBoxBarcodeUiModel they display. The views are fixed at construction in final
 * fields. The model is supplied afterwards through setBarcodeViewModel and read back unchanged by
 * getBarcodeViewModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.mybox.barcode.MyBoxBarcodeUiModel;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class BarcodeBinding extends ViewDataBinding {

    /**
     * Declared before the view fields but assigned only through the setter, so it stays null after
     * construction.
     */
    @Bindable
    public MyBoxBarcodeUiModel mBarcodeViewModel;

    @NonNull
    public final LDICardView cardOne;

    @NonNull
    public final LDICardView cardTwo;

    @NonNull
    public final LDIImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LDITextView textOne;

    @NonNull
    public final LDITextView textTwo;

    @NonNull
    public final LDITextView textThree;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Abstract, so the layout-specific subclass supplies the body that stores the model and
     * refreshes the views.
     */
    public abstract void setBarcodeViewModel(@Nullable MyBoxBarcodeUiModel barcodeViewModel);

    @Nullable
    public MyBoxBarcodeUiModel getBarcodeViewModel() {
        return mBarcodeViewModel;
    }

    public BarcodeBinding(Object bindingComponent, View root, LDICardView cardOne, LDICardView cardTwo, LDIImageView imageView, ProgressBar progressBar, LDITextView textOne, LDITextView textTwo, LDITextView textThree, FrameLayout frameLayout) {
        // The zero tells the base class to reserve no local observable fields.
        super(bindingComponent, root, 0);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.frameLayout = frameLayout;
    }
}
