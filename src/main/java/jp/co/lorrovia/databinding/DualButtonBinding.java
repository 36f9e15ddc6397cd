/*
 * Holds two primary-icon buttons, a title, a message and a Lottie animation for a two-button
 * layout. The views are passed in once and kept in final fields, and the base class observes no
 * fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerPrimaryIcon;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class DualButtonBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final LDIButtonLinerPrimaryIcon firstButton;
    @NonNull
    public final LDIButtonLinerPrimaryIcon secondButton;
    @NonNull
    public final LDITextView titleText;
    @NonNull
    public final LDITextView messageText;
    @NonNull
    public final LottieAnimationView animation;

    public DualButtonBinding(Object bindingComponent, View root, LDIButtonLinerPrimaryIcon firstButton
        , LDIButtonLinerPrimaryIcon secondButton, LDITextView titleText, LDITextView messageText
        , LottieAnimationView animation) {
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.animation = animation;
    }

    /**
     * No field in this class keeps the SelfPayScanStoreViewModel and no getter returns it, so what
     * happens to it is up to the implementing subclass.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable jp.co.lorrovia.presentation.scenes.selfpay.scanstore.SelfPayScanStoreViewModel viewModel);

    /**
     * Takes no view or argument, so the subclass alone decides what a click acts on.
     */
    public abstract void onClick();
}
