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
 * Binding for the batch barcode screen: the barcode list, the payment banner (balance, message and
 * change frame), the pay button and the progress bar.
 */
public abstract class BatchBarcodeBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout layoutBanner;
    @NonNull
    public final FrameLayout frameBanner;
    @NonNull
    public final ConstraintLayout layoutButton;
    @NonNull
    public final LDIImageView iconBanner;
    @NonNull
    public final LDIImageView iconBannerDetail;
    @NonNull
    public final LDITextView textBanner;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LDITextView textMessage;
    @NonNull
    public final LDITextView textSubMessage;

    @Bindable
    public BatchDisplayBarcodeViewModel mViewModel;

    public BatchBarcodeBinding(Object bindingComponent, View root, ConstraintLayout layoutBanner, FrameLayout frameBanner
        , ConstraintLayout layoutButton, LDIImageView iconBanner
        , LDIImageView iconBannerDetail, LDITextView textBanner, ProgressBar progressBar
        , RecyclerView recyclerView, LDITextView textMessage, LDITextView textSubMessage) {
        // The library reserves four observable-field slots. Up to four observable values can each
        // trigger a rebind when they change.
        super(bindingComponent, root, 4);
        this.layoutBanner = layoutBanner;
        this.frameBanner = frameBanner;
        this.layoutButton = layoutButton;
        this.iconBanner = iconBanner;
        this.iconBannerDetail = iconBannerDetail;
        this.textBanner = textBanner;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textMessage = textMessage;
        this.textSubMessage = textSubMessage;
    }

    /**
     * The pay button: opens the selected payment app's barcode, or the payment method sheet when
     * none is selected.
     */
    @NonNull
    public ConstraintLayout getUpdateButton() {
        return layoutButton;
    }

    /**
     * The change frame of the banner: opens the payment method sheet.
     */
    @NonNull
    public FrameLayout getPrimaryButton() {
        return frameBanner;
    }

    /**
     * The banner itself: shows or hides the au PAY balance.
     */
    @NonNull
    public ConstraintLayout getSecondaryButton() {
        return layoutBanner;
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
