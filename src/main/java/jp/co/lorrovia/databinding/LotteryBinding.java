/*
 * Binding base for a lottery campaign card made of: the card with its content and footer layouts,
 * an image, three rounded tags, title, date, description and note text views, and the campaign
 * detail model in mLottery. A concrete subclass implements setLottery. getLottery returns the
 * stored field, or null before it is set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LotteryBinding extends ViewDataBinding {

    @NonNull
    public final jp.co.evtevan.jetpack.ui.cards.LDICardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView imageView;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM firstTag;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM secondTag;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM thirdTag;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView titleView;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView dateView;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView descriptionView;
    @NonNull
    public final jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView noteView;
    /**
     * Public and null until set, so writing it directly skips the abstract setter.
     */
    @Bindable
    public jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignDetailModel mLottery;

    /**
     * The eleven view arguments go by position. The two ConstraintLayouts, the three tags, date
     * and description, and title and note each share a type, so swapping any pair within a group
     * still compiles.
     */
    public LotteryBinding(Object _bindingComponent, View _root
        , jp.co.evtevan.jetpack.ui.cards.LDICardView cardView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , jp.co.evtevan.jetpack.ui.widget.LDIImageView imageView
        , jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM firstTag
        , jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM secondTag
        , jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM thirdTag
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView titleView
        , jp.co.evtevan.jetpack.ui.widget.LDITextView dateView
        , jp.co.evtevan.jetpack.ui.widget.LDITextView descriptionView
        , jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView noteView
        ) {
        // Zero observed local fields are registered with the base class.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        // firstTag, secondTag and thirdTag keep the order of their constructor positions.
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.thirdTag = thirdTag;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.noteView = noteView;
    }
    public abstract void setLottery(@Nullable jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignDetailModel lottery);

    @Nullable
    public jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignDetailModel getLottery() {
        return mLottery;
    }
}
