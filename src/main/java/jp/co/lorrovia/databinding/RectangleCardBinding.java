/*
 * Binds a reserved-product card (image, rectangle tag, title, a FallbackLineSpacingNoneTextView
 * description and a price) to a VelraLixReservedProductUiModel. The views arrive resolved in the
 * constructor and stay fixed. Only the model changes, through the abstract setter, and the getter
 * returns it as stored.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixReservedProductUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class RectangleCardBinding extends ViewDataBinding {

    @NonNull
    public final LDIImageView imageView;

    @NonNull
    public final LDIRectangleM rectangleTag;

    @NonNull
    public final LDITextView titleView;

    /**
     * Typed as the project's own text view, not LDITextView like the title and price.
     */
    @NonNull
    public final FallbackLineSpacingNoneTextView descriptionView;

    @NonNull
    public final LDITextView priceView;

    /**
     * Typed as VelraLixReservedProductUiModel. It is null until the setter runs.
     */
    @Bindable
    public VelraLixReservedProductUiModel mRectangleViewModel;

    /**
     * Null is accepted and leaves the getter returning null.
     */
    public abstract void setRectangleViewModel(@Nullable VelraLixReservedProductUiModel rectangleViewModel);

    @Nullable
    public VelraLixReservedProductUiModel getRectangleViewModel() {
        return mRectangleViewModel;
    }

    public RectangleCardBinding(Object bindingComponent, View root, LDIImageView imageView, LDIRectangleM rectangleTag, LDITextView titleView, FallbackLineSpacingNoneTextView descriptionView, LDITextView priceView) {
        // No local observable fields are reserved.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.rectangleTag = rectangleTag;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.priceView = priceView;
    }
}
