/*
 * Collects the views of one campaign detail layout: two buttons, an image, three rounded labels, a
 * rectangle label, the root ConstraintLayout and six text views, each held final and typed. A
 * bindable MileageCampaignDetailUiModel sits in mViewModel and is read back by getViewModel, while
 * moving its values into the views is left to the subclass's setViewModel. Every view arrives
 * through the constructor, so this class never looks views up itself.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.mileage.MileageCampaignDetailUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class MileageBinding2 extends ViewDataBinding {
    @NonNull
    public final LDIButtonFilled filledButton;
    @NonNull
    public final LDIButtonLiner linerButton;
    @NonNull
    public final LDIImageView imageView;
    @NonNull
    public final LDIRoundedM roundedLabelFirst;
    @NonNull
    public final LDIRoundedM roundedLabelSecond;
    @NonNull
    public final LDIRoundedM roundedLabelThird;
    @NonNull
    public final LDIRectangleM rectangleLabel;
    /**
     * The root container is kept as a typed field too, so callers can change its layout or
     * background without a cast.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FallbackLineSpacingNoneTextView titleText;
    @NonNull
    public final FallbackLineSpacingNoneTextView subtitleText;
    @NonNull
    public final FallbackLineSpacingNoneTextView priceText;
    @NonNull
    public final FallbackLineSpacingNoneTextView dateText;
    @NonNull
    public final FallbackLineSpacingNoneTextView noteText;
    @NonNull
    public final FallbackLineSpacingNoneTextView detailText;
    /**
     * Returned as is by getViewModel and null until something assigns it.
     */
    @Bindable
    public MileageCampaignDetailUiModel mViewModel;

    public MileageBinding2(Object _bindingComponent, View _root
        , LDIButtonFilled filledButton
        , LDIButtonLiner linerButton
        , LDIImageView imageView
        , LDIRoundedM roundedLabelFirst
        , LDIRoundedM roundedLabelSecond
        , LDIRoundedM roundedLabelThird
        , LDIRectangleM rectangleLabel
        , ConstraintLayout rootLayout
        , FallbackLineSpacingNoneTextView titleText
        , FallbackLineSpacingNoneTextView subtitleText
        , FallbackLineSpacingNoneTextView priceText
        , FallbackLineSpacingNoneTextView dateText
        , FallbackLineSpacingNoneTextView noteText
        , FallbackLineSpacingNoneTextView detailText
        ) {
        // Zero local fields means changes inside the UI model are not observed; new values reach
        // the views only through another setViewModel call.
        super(_bindingComponent, _root, 0);
        this.filledButton = filledButton;
        this.linerButton = linerButton;
        this.imageView = imageView;
        this.roundedLabelFirst = roundedLabelFirst;
        this.roundedLabelSecond = roundedLabelSecond;
        this.roundedLabelThird = roundedLabelThird;
        this.rectangleLabel = rectangleLabel;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.noteText = noteText;
        this.detailText = detailText;
    }

    /**
     * Abstract so the subclass decides which views each model property reaches and when a rebind
     * is requested.
     */
    public abstract void setViewModel(@Nullable MileageCampaignDetailUiModel viewModel);

    @Nullable
    public MileageCampaignDetailUiModel getViewModel() {
        // Returns the stored model, which may be null when none has been set yet.
        return mViewModel;
    }
}
