/*
 * Binds a new-product item model to three text views: name, price and release date. A fourth view,
 * an image, is handed to the superclass but not bound here. The setter stores the model and marks
 * 0x1; invalidateAll marks 0x2. executeBindings copies the three fields out of the model in one
 * pass and writes them to the views whenever either bit is set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.home.newproduct.NewProductItemUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class NewProductBinding extends NewProductItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnailContainer, 4);
        // Both views are found by id only, at slots 4 and 5, so mapBindings needs 6 slots (0 to
        // 5); slot 5 is the image passed to the superclass.
        sViewsWithIds.put(R.id.imgThumbnail, 5);
    }
    /**
     * Bit 0x1 means the model changed and 0x2 means a full rebind; -1 keeps hasPendingBindings
     * true until the constructor resets it.
     */
    public long mDirtyFlags = -1L;

    public NewProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private NewProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LDIImageView) bindings[5]
            , (LDITextView) bindings[1]
            , (LDITextView) bindings[2]
            , (LDITextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 1 to 3 are the tagged text views; their tags are cleared once they are held in
        // fields.
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.stockText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 52 is accepted; any other id returns false and nothing is stored.
        if (52 == variableId) {
            setUiModel((NewProductItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiModel(@Nullable NewProductItemUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // ORing keeps a pending full-rebind bit set, so both causes are handled by the single
            // 0x3 check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null, so a null model clears the title and date texts and passes
        // null to the price adapter.
        String uiModelName = null;
        String uiModelReleaseDate = null;
        TextUiModel uiModelPriceWithTax = null;
        NewProductItemUiModel uiModel = mUiModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // Fields are read directly rather than through getters; all three are taken from
                // the same model instance.
                if (uiModel != null) {
                    // read uiModel.name
                    uiModelName = uiModel.name;
                    // read uiModel.releaseDate
                    uiModelReleaseDate = uiModel.releaseDate;
                    // read uiModel.priceWithTax
                    uiModelPriceWithTax = uiModel.priceWithTax;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Plain strings go through the stock TextView adapter, while the price is a
            // TextUiModel and goes through its own adapter. stockText is given releaseDate.
            TextViewBindingAdapter.setText(this.titleText, uiModelName);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.priceText, uiModelPriceWithTax);
            TextViewBindingAdapter.setText(this.stockText, uiModelReleaseDate);
        }
    }
}
