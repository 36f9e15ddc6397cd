/*
 * Holds final references to the 19 views of a bonus point detail screen, from its confirm button
 * and tag labels to the title, points, date, expiry, balance, notice and footer texts, plus one
 * bindable BonusPointDetailViewModel. The constructor fills every view field exactly once;
 * setViewModel is abstract, so storing the model and pushing its data into the views is left to a
 * subclass, while getViewModel only returns the stored field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.bonuspoint.detail.BonusPointDetailViewModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class BonusPointDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final LDIButtonFilled confirmButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LDIImageView imageView;
    @NonNull
    public final FallbackLineSpacingNoneTextView descriptionText;
    @NonNull
    public final LDIRectangleM rectangleTag;
    @NonNull
    public final LDIRoundedM roundedTagOne;
    @NonNull
    public final LDIRoundedM roundedTagThree;
    @NonNull
    public final LDIRoundedM roundedTagTwo;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FallbackLineSpacingNoneTextView titleText;
    @NonNull
    public final FallbackLineSpacingNoneTextView balanceText;
    @NonNull
    public final FallbackLineSpacingNoneTextView dateText;
    @NonNull
    public final FallbackLineSpacingNoneTextView expiryText;
    @NonNull
    public final FallbackLineSpacingNoneTextView footerText;
    @NonNull
    public final FallbackLineSpacingNoneTextView noticeText;
    @NonNull
    public final FallbackLineSpacingNoneTextView pointsText;

    /**
     * Backing field for the bindable view model; it stays null until a model is assigned, and
     * getViewModel reports it as is.
     */
    @Bindable
    public BonusPointDetailViewModel mViewModel;

    /**
     * View arguments arrive in a different order from the field declarations, so callers must
     * match them by position: the sixth view argument becomes roundedTagOne, the seventh
     * descriptionText, the one ending in Name becomes titleText, and the last becomes footerText.
     */
    public BonusPointDetailBinding2(Object _bindingComponent, View _root, LDIButtonFilled ldiButtonFilled, LinearLayout linearLayout, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, LDIImageView ldiImageView, LDIRoundedM ldiRoundedMTagOne, FallbackLineSpacingNoneTextView fallbackLineSpacingNoneTextViewDescription, LDIRoundedM ldiRoundedMTagTwo, LDIRoundedM ldiRoundedMTagThree, LDIRectangleM ldiRectangleM, FallbackLineSpacingNoneTextView fallbackLineSpacingNoneTextViewName, ContentLoadingProgressBar contentLoadingProgressBar, ConstraintLayout rootLayout, FallbackLineSpacingNoneTextView fallbackLineSpacingNoneTextViewPoints, FallbackLineSpacingNoneTextView fallbackLineSpacingNoneTextViewDate, FallbackLineSpacingNoneTextView fallbackLineSpacingNoneTextViewExpiry, FallbackLineSpacingNoneTextView fallbackLineSpacingNoneTextViewBalance, FallbackLineSpacingNoneTextView fallbackLineSpacingNoneTextViewNotice, FallbackLineSpacingNoneTextView fallbackLineSpacingNoneTextViewFooter) {
        // Two local observable fields are reserved for tracking.
        super(_bindingComponent, _root, 2);
        this.confirmButton = ldiButtonFilled;
        this.contentLayout = linearLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.imageView = ldiImageView;
        this.roundedTagOne = ldiRoundedMTagOne;
        this.descriptionText = fallbackLineSpacingNoneTextViewDescription;
        this.roundedTagTwo = ldiRoundedMTagTwo;
        this.roundedTagThree = ldiRoundedMTagThree;
        this.rectangleTag = ldiRectangleM;
        this.titleText = fallbackLineSpacingNoneTextViewName;
        this.progressBar = contentLoadingProgressBar;
        this.rootLayout = rootLayout;
        this.pointsText = fallbackLineSpacingNoneTextViewPoints;
        this.dateText = fallbackLineSpacingNoneTextViewDate;
        this.expiryText = fallbackLineSpacingNoneTextViewExpiry;
        this.balanceText = fallbackLineSpacingNoneTextViewBalance;
        this.noticeText = fallbackLineSpacingNoneTextViewNotice;
        this.footerText = fallbackLineSpacingNoneTextViewFooter;
    }

    /**
     * Subclasses decide how the model reaches mViewModel and the views; the annotation allows null
     * to be passed.
     */
    public abstract void setViewModel(@Nullable BonusPointDetailViewModel viewModel);

    @Nullable
    public BonusPointDetailViewModel getViewModel() {
        // Returns whatever was last stored, null included, without triggering any binding.
        return mViewModel;
    }
}
