/*
 * Base binding for two labels tied to an AgeVerificationDialogTextModel held in mProductDetail.
 * setProductDetail is left abstract for a subclass to implement. getProductDetail returns the
 * field unchanged, so it is null until something assigns it.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.productdetail.AgeVerificationDialogTextModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;

public abstract class ProductDetailBinding extends ViewDataBinding {

    public static final int variableId;

    static {
        variableId = 0;
    }

    @NonNull
    public final FallbackLineSpacingNoneTextView firstLabel;
    @NonNull
    public final FallbackLineSpacingNoneTextView secondLabel;
    @Bindable
    public AgeVerificationDialogTextModel mProductDetail;

    public abstract void setProductDetail(@Nullable AgeVerificationDialogTextModel productDetail);

    @Nullable
    public AgeVerificationDialogTextModel getProductDetail() {
        return mProductDetail;
    }

    public ProductDetailBinding(Object bindingComponent, View root, FallbackLineSpacingNoneTextView firstLabel, FallbackLineSpacingNoneTextView secondLabel) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
