/*
 * Abstract base for a lottery campaign layout that exposes thirteen views (two buttons, a frame,
 * an image, two tags, a root layout and six text views) plus a bindable LotteryCampaignModel. A
 * concrete subclass implements setViewModel. getViewModel returns the mViewModel field, which
 * stays null until something assigns it.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class LotteryBinding2 extends ViewDataBinding {
    @NonNull
    public final LDIButtonFilled buttonFilled;

    @NonNull
    public final LDIButtonLiner buttonLiner;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LDIImageView image;

    @NonNull
    public final LDIRoundedM tagFirst;

    @NonNull
    public final LDIRoundedM tagSecond;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FallbackLineSpacingNoneTextView textFirst;

    @NonNull
    public final FallbackLineSpacingNoneTextView textSecond;

    @NonNull
    public final FallbackLineSpacingNoneTextView textThird;

    @NonNull
    public final FallbackLineSpacingNoneTextView textFourth;

    @NonNull
    public final FallbackLineSpacingNoneTextView textFifth;

    @NonNull
    public final FallbackLineSpacingNoneTextView textSixth;

    @Bindable
    public LotteryCampaignModel mViewModel;

    public LotteryBinding2(Object _bindingComponent, View _root, LDIButtonFilled buttonFilled, LDIButtonLiner buttonLiner, FrameLayout frame, LDIImageView image, LDIRoundedM tagFirst, LDIRoundedM tagSecond, ConstraintLayout root, FallbackLineSpacingNoneTextView textFirst, FallbackLineSpacingNoneTextView textSecond, FallbackLineSpacingNoneTextView textThird, FallbackLineSpacingNoneTextView textFourth, FallbackLineSpacingNoneTextView textFifth, FallbackLineSpacingNoneTextView textSixth) {
        // Passes zero as the observed field count, so the base class watches no observables for
        // this binding.
        super(_bindingComponent, _root, 0);
        this.buttonFilled = buttonFilled;
        this.buttonLiner = buttonLiner;
        this.frame = frame;
        this.image = image;
        this.tagFirst = tagFirst;
        this.tagSecond = tagSecond;
        this.root = root;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
    }

    /**
     * Declared without a body; the concrete binding decides how the model is stored and bound.
     */
    public abstract void setViewModel(@Nullable LotteryCampaignModel lotteryCampaignModel);

    @Nullable
    public LotteryCampaignModel getViewModel() {
        // Returns null until mViewModel is assigned.
        return mViewModel;
    }

}
