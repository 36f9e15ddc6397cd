/*
 * Holds typed references to the four views of a bonus-point detail row (an action button, an icon,
 * a title and a description) and two bindable models, a CouponSelection and a
 * BonusPointGroupItemUiModel. Both setters are abstract, so a subclass has to store each model and
 * push it into the views. The getters only read back the public fields. Passing 0 as the third
 * super argument tells ViewDataBinding that this layout observes no local fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.coupon.state.CouponSelection;
import jp.co.lorrovia.presentation.scenes.bonuspoint.detail.BonusPointGroupItemUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class BonusPointDetailBinding extends ViewDataBinding {

    @Bindable
    public CouponSelection mRingModel;

    @Bindable
    public BonusPointGroupItemUiModel mDetailViewModel;

    @NonNull
    public final LDIButtonFilled actionButton;

    @NonNull
    public final LDIImageView iconImage;

    @NonNull
    public final FallbackLineSpacingNoneTextView descriptionText;

    @NonNull
    public final FallbackLineSpacingNoneTextView titleText;

    /**
     * Arguments arrive with the title before the description, which differs from the field order,
     * so callers must match them by name and not by position.
     */
    public BonusPointDetailBinding(Object obj, View view, @NonNull LDIButtonFilled actionButton, @NonNull LDIImageView iconImage, @NonNull FallbackLineSpacingNoneTextView titleText, @NonNull FallbackLineSpacingNoneTextView descriptionText) {
        super(obj, view, 0);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setRingModel(@Nullable CouponSelection ringModel);

    @Nullable
    public CouponSelection getRingModel() {
        return mRingModel;
    }

    public abstract void setDetailViewModel(@Nullable BonusPointGroupItemUiModel detailViewModel);

    @Nullable
    public BonusPointGroupItemUiModel getDetailViewModel() {
        return mDetailViewModel;
    }
}
