/*
 * Binds a scan-store screen to a BelveTixScanStoreViewModel: an action button, title, subtitle,
 * note and count texts, and a Lottie animation. The views arrive through the constructor and stay
 * fixed in final fields. The model is set through the abstract setViewModel and read back through
 * getViewModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerPrimaryIcon;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class BelveTixScanStoreBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final LDIButtonLinerPrimaryIcon actionButton;
    @NonNull
    public final LDITextView titleText;
    @NonNull
    public final LDITextView subtitleText;
    @NonNull
    public final LDITextView noteText;
    @NonNull
    public final LDITextView countText;
    @NonNull
    public final LottieAnimationView animation;

    /**
     * Stays null until a model is assigned, and getViewModel returns it as is.
     */
    @Bindable
    public BelveTixScanStoreViewModel mViewModel;

    public BelveTixScanStoreBinding(Object bindingComponent, View root, LDIButtonLinerPrimaryIcon actionButton
        , LDITextView titleText, LDITextView subtitleText, LDITextView noteText
        , LDITextView countText, LottieAnimationView animation) {
        // A local field count of 1 gives the base class one slot for a value it observes, where
        // several other bindings here pass 0.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.countText = countText;
        this.animation = animation;
    }

    public abstract void setViewModel(@Nullable BelveTixScanStoreViewModel viewModel);

    @Nullable
    public BelveTixScanStoreViewModel getViewModel() {
        return mViewModel;
    }
}
