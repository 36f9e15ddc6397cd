/*
 * Binds one category tag to a Material Chip and sends the chip's checked changes to the
 * product-list view model. setViewModel raises 0x1, setCategoryTag raises 0x2 and invalidateAll
 * raises 0x4. executeBindings writes the tag's category name into the chip when 0x2 or 0x4 is set.
 * It attaches the CompoundCheckListener only on 0x4, so the listener is installed by the
 * invalidateAll pass and not by later variable changes. Check events reach onCheckedChanged, which
 * reads both variables as they are at that moment.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;

import callback.CompoundCheckListener;
import jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsCategoryTagUiModel;
import jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel;

public class ProductCategoryTagBinding extends CategoryTagBinding implements CompoundCheckListener.CheckedChangeCallback {

    /**
     * The chip sits in slot 0 of a one-slot bindings array, and this class, not the superclass,
     * holds it.
     */
    @NonNull
    public final Chip chip;
    // listeners
    @Nullable
    public final CompoundCheckListener mCallback1;

    public ProductCategoryTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // No id map is passed, so only the chip, in slot 0, is collected.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.chip = (Chip) bindings[0];
        this.chip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CompoundCheckListener(this, 1);
        // The listener is created before invalidateAll so that it exists when the first pass
        // attaches it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the listener, so only a full invalidation
                // installs it again.
                mDirtyFlags = 0x4L;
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
            // Id 54 takes the view model and id 52 the category tag; any other id is refused with
            // false.
            if (54 == variableId) {
                setViewModel((VelraLixProductsViewModel) variable);
            }
            else if (52 == variableId) {
                setCategoryTag((VelraLixProductsCategoryTagUiModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setCategoryTag(@Nullable VelraLixProductsCategoryTagUiModel CategoryTag) {
        this.mCategoryTag = CategoryTag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable VelraLixProductsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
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
        VelraLixProductsCategoryTagUiModel categoryTag = this.mCategoryTag;

        String categoryTagCategoryName = null;
        // The name is read only if the flag is set and the tag is non-null. Otherwise null is
        // passed to setText.
        if ((dirtyFlags & 0x6L) != 0 && categoryTag != null) {
            // read categoryTag.categoryName
            categoryTagCategoryName = categoryTag.getCategoryName();
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.chip, categoryTagCategoryName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Passing a null InverseBindingListener attaches only the one-way callback, with no
            // two-way binding of the checked state.
            CompoundButtonBindingAdapter.setListeners(this.chip, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onCheckedChanged(boolean callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // Each field is read once into a local, so the null check and the call see the same view
        // model reference.
        VelraLixProductsViewModel viewModel = this.mViewModel;
        VelraLixProductsCategoryTagUiModel categoryTag = this.mCategoryTag;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the event is dropped. A null category tag is still passed through to
        // selectCategoryTag.
        if (viewModelJavaLangObjectNull) {
            viewModel.selectCategoryTag(callbackArg_0, categoryTag);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): categoryTag
        flag 2 (0x4L): null
    flag mapping end*/
}
