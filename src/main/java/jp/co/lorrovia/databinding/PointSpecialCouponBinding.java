/*
 * Declares the views and the bindable UI model for a point special coupon layout, leaving the
 * actual binding to a concrete subclass. The constructor takes every bound view, already resolved,
 * and stores it in a final field. Callers set the model through the abstract setUiModel and read
 * it back through getUiModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.lorrovia.presentation.scenes.coupon.list.PointSpecialCouponUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonCircle;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonCircleImage40;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class PointSpecialCouponBinding extends ViewDataBinding {

    /**
     * Holds the last model given to setUiModel. It is read by getUiModel and, in the concrete
     * subclass, by the binding pass. It may be null.
     */
    @Bindable
    public PointSpecialCouponUiModel mUiModel;
    @NonNull
    public final LDIButtonCircle buttonCircle;
    @NonNull
    public final Group group;
    @NonNull
    public final LDIButtonCircleImage40 buttonCircleImage;
    @NonNull
    public final ShapeableImageView shapeImage;
    @NonNull
    public final LDIRectangleM rectangleTop;
    @NonNull
    public final LDIRectangleM rectangleBottom;
    @NonNull
    public final LDIRoundedM roundedFirst;
    @NonNull
    public final LDIRoundedM roundedSecond;
    @NonNull
    public final LDIRectangleM rectangleStatus;
    @NonNull
    public final LDITextView textTitle;
    @NonNull
    public final LDITextView textPoints;
    @NonNull
    public final LDITextView textDescription;
    @NonNull
    public final LDITextView textExpiry;

    /**
     * Each parameter is one view found in the inflated layout. A subclass must pass them in
     * exactly this order, since several share a type and a wrong order would still compile.
     */
    public PointSpecialCouponBinding(Object _bindingComponent, View _root,
                                      LDIButtonCircle buttonCircle, Group group,
                                      LDIButtonCircleImage40 buttonCircleImage,
                                      ShapeableImageView shapeImage, LDIRectangleM rectangleTop,
                                      LDIRectangleM rectangleBottom, LDIRoundedM roundedFirst,
                                      LDIRoundedM roundedSecond, LDIRectangleM rectangleStatus,
                                      LDITextView textTitle, LDITextView textPoints,
                                      LDITextView textDescription, LDITextView textExpiry) {
        // No observable slots are reserved at this level; the concrete subclass decides what it
        // watches.
        super(_bindingComponent, _root, 0);
        this.buttonCircle = buttonCircle;
        this.group = group;
        this.buttonCircleImage = buttonCircleImage;
        this.shapeImage = shapeImage;
        this.rectangleTop = rectangleTop;
        this.rectangleBottom = rectangleBottom;
        this.roundedFirst = roundedFirst;
        this.roundedSecond = roundedSecond;
        this.rectangleStatus = rectangleStatus;
        this.textTitle = textTitle;
        this.textPoints = textPoints;
        this.textDescription = textDescription;
        this.textExpiry = textExpiry;
    }

    /**
     * Implementations are expected to store the model in mUiModel and schedule a rebind. Null is
     * allowed.
     */
    public abstract void setUiModel(@Nullable PointSpecialCouponUiModel uiModel);

    @Nullable
    public PointSpecialCouponUiModel getUiModel() {
        return mUiModel;
    }

}
