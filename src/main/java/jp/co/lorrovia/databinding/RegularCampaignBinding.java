/*
 * Holds a campaign screen's views (outline and filled buttons, an image, two rounded tags and four
 * text views inside a root ConstraintLayout) and the RegularCampaignState bound to them. The state
 * object is passed under the name regularCampaignViewModel through the abstract setter. The getter
 * returns whatever the field holds, which is null until set. The constructor stores each view
 * once, in parameter order.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.regularcampaign.RegularCampaignState;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class RegularCampaignBinding extends ViewDataBinding {

    @NonNull
    public final LDIButtonLiner linerButton;

    /**
     * The filled action button, distinct from the outlined linerButton above.
     */
    @NonNull
    public final LDIButtonFilled actionButton;

    @NonNull
    public final LDIImageView imageView;

    /**
     * Two tag views of the same type, told apart only by field name.
     */
    @NonNull
    public final LDIRoundedM roundedTagOne;

    @NonNull
    public final LDIRoundedM roundedTagTwo;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The four texts use FallbackLineSpacingNoneTextView rather than LDITextView.
     */
    @NonNull
    public final FallbackLineSpacingNoneTextView textOne;

    @NonNull
    public final FallbackLineSpacingNoneTextView textTwo;

    @NonNull
    public final FallbackLineSpacingNoneTextView textThree;

    @NonNull
    public final FallbackLineSpacingNoneTextView textFour;

    public abstract void setRegularCampaignViewModel(@Nullable RegularCampaignState regularCampaignViewModel);

    @Nullable
    public RegularCampaignState getRegularCampaignViewModel() {
        return regularCampaignViewModel;
    }

    /**
     * Holds a RegularCampaignState although it is named like a view model; it is null after
     * construction.
     */
    @Bindable
    public RegularCampaignState regularCampaignViewModel;

    public RegularCampaignBinding(Object bindingComponent, View root, LDIButtonLiner linerButton, LDIButtonFilled actionButton, LDIImageView imageView, LDIRoundedM roundedTagOne, LDIRoundedM roundedTagTwo, ConstraintLayout rootLayout, FallbackLineSpacingNoneTextView textOne, FallbackLineSpacingNoneTextView textTwo, FallbackLineSpacingNoneTextView textThree, FallbackLineSpacingNoneTextView textFour) {
        // No local observable fields are reserved.
        super(bindingComponent, root, 0);
        this.linerButton = linerButton;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.roundedTagOne = roundedTagOne;
        this.roundedTagTwo = roundedTagTwo;
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }
}
