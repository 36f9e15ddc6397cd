/*
 * Base binding for a point-special coupon detail card. It holds twenty-six view references
 * (labels, status chips, texts, images, two buttons, three Groups and a Guideline) and two
 * bindable models, a PointSpecialCouponDetailUiModel and a PointSpecialCouponDetailViewModel. Both
 * setters are abstract, so a subclass decides how each model reaches the views. Only the view
 * model has a getter, and the ui model is reachable through its public field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class PointSpecialCouponDetailBinding3 extends ViewDataBinding {

    @Bindable
    public PointSpecialCouponDetailUiModel detailUiModel;

    @Bindable
    public PointSpecialCouponDetailViewModel detailViewModel;

    /**
     * The 26 views arrive in an order that differs from the field declarations, and each is stored
     * in the field of the same name, so a subclass call must match positions exactly. super
     * receives 0 observable local fields.
     */
    public PointSpecialCouponDetailBinding3(Object obj, View view, @NonNull LDICardView cardView, @NonNull LDIImageView imageView, @NonNull LDIButtonLinerDelete deleteButton, @NonNull LDIButtonLiner linerButton, @NonNull LDICirclePoint circlePoint, @NonNull Group pointGroup, @NonNull Group couponGroup, @NonNull Group statusGroup, @NonNull Guideline guideline, @NonNull LDIImageView iconImage, @NonNull LDIImageView badgeImage, @NonNull LDILabelPink pinkLabelFirst, @NonNull LDILabelPink pinkLabelSecond, @NonNull LDIStatus statusFirst, @NonNull LDIStatus statusSecond, @NonNull LDILabelBlue blueLabel, @NonNull View divider, @NonNull LDITextView titleText, @NonNull TextView plainText, @NonNull LDITextView priceText, @NonNull LDITextView pointText, @NonNull LDITextView dateText, @NonNull LDITextView noteText, @NonNull LDITextView expiryText, @NonNull LDILabelStockPoint stockPointLabel, @NonNull LDITextView descriptionText) {
        super(obj, view, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.deleteButton = deleteButton;
        this.linerButton = linerButton;
        this.circlePoint = circlePoint;
        this.pointGroup = pointGroup;
        this.couponGroup = couponGroup;
        this.statusGroup = statusGroup;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.pinkLabelFirst = pinkLabelFirst;
        this.pinkLabelSecond = pinkLabelSecond;
        this.statusFirst = statusFirst;
        this.statusSecond = statusSecond;
        this.blueLabel = blueLabel;
        this.divider = divider;
        this.titleText = titleText;
        this.plainText = plainText;
        this.priceText = priceText;
        this.pointText = pointText;
        this.dateText = dateText;
        this.noteText = noteText;
        this.expiryText = expiryText;
        this.stockPointLabel = stockPointLabel;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public final LDICardView cardView;

    @NonNull
    public final LDICirclePoint circlePoint;

    @NonNull
    public final LDIImageView badgeImage;

    @NonNull
    public final LDIStatus statusFirst;

    @NonNull
    public final LDIStatus statusSecond;

    @NonNull
    public final LDILabelBlue blueLabel;

    @NonNull
    public final View divider;

    @NonNull
    public final LDITextView titleText;

    @NonNull
    public final LDITextView priceText;

    @NonNull
    public final LDITextView pointText;

    @NonNull
    public final LDITextView expiryText;

    @NonNull
    public final LDITextView descriptionText;

    @NonNull
    public final LDIImageView iconImage;

    @NonNull
    public final LDITextView dateText;

    @NonNull
    public final LDIButtonLiner linerButton;

    /**
     * A ConstraintLayout Guideline is never drawn; it is a fixed line that other views in the card
     * can be constrained to.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final LDITextView noteText;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so this group
     * and the coupon and status groups each show or hide a set of views at once.
     */
    @NonNull
    public final Group pointGroup;

    @NonNull
    public final LDILabelStockPoint stockPointLabel;

    @NonNull
    public final LDIImageView imageView;

    /**
     * Unlike the other texts, this is a platform TextView, so only standard TextView methods are
     * available on it.
     */
    @NonNull
    public final TextView plainText;

    @NonNull
    public final LDILabelPink pinkLabelFirst;

    @NonNull
    public final Group statusGroup;

    @NonNull
    public final LDILabelPink pinkLabelSecond;

    @NonNull
    public final LDIButtonLinerDelete deleteButton;

    @NonNull
    public final Group couponGroup;

    /**
     * Abstract, and nothing in this class copies the argument into detailUiModel, so storing it is
     * left to the subclass.
     */
    public abstract void setUiModel(@Nullable PointSpecialCouponDetailUiModel uiModel);

    public abstract void setViewModel(@Nullable PointSpecialCouponDetailViewModel viewModel);

    /**
     * Returns the field directly, so the result is null until something assigns it.
     */
    @Nullable
    public PointSpecialCouponDetailViewModel getViewModel() {
        return detailViewModel;
    }
}
