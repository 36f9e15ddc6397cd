/*
 * Binds one chip in both directions between a tag UI model and a coupon view model. Whenever the
 * tag model changes, the tag's name is written as the chip's text. A check listener created once
 * in the constructor as mCallback1, with id 1, sends each check change through onCheckedChanged to
 * the view model together with the current tag. The view model is read only when an event arrives,
 * so setting it requests a rebind that changes no view.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listener.CompoundCheckListener;

public class CouponTagBindingImpl extends CouponTagBinding2 implements CompoundCheckListener.CheckedChangeCallback {

    /**
     * The chip sits in slot 0, the root of this layout, and carries both the text and the check
     * listener.
     */
    @NonNull
    public final com.google.android.material.chip.Chip mboundView0;
    /**
     * Created in the constructor before invalidateAll, so it already exists when the first pass
     * attaches it to the chip.
     */
    @Nullable
    public final CompoundCheckListener mCallback1;

    public CouponTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because only the root chip is mapped and no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private CouponTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (com.google.android.material.chip.Chip) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new CompoundCheckListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel) variable);
        }
        else if (52 == variableId) {
            setTagModel((jp.co.lorrovia.presentation.scenes.coupon.list.NonPointMemberCouponTagUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies inside the 0x6 mask, so a new tag model rewrites the chip text on the next
     * pass.
     */
    @Override
    public final void setTagModel(@Nullable jp.co.lorrovia.presentation.scenes.coupon.list.NonPointMemberCouponTagUiModel tagModel) {
        this.mTagModel = tagModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagModelTagName = null;
        jp.co.lorrovia.presentation.scenes.coupon.list.NonPointMemberCouponTagUiModel tagModel = mTagModel;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null tag model leaves tagModelTagName null, and that null is passed to
                // setText.
                if (tagModel != null) {
                    // read tagModel.tagName
                    tagModelTagName = tagModel.getTagName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, tagModelTagName);
        }
        // Bit 0x4 is set only by invalidateAll, so the listener is attached on the first pass and
        // after each invalidateAll, not on every tag change; the inverse listener is null, so the
        // checked state is not written back to any bound field.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView0, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Forwards a check change of the chip to the view model together with the bound tag
    @Override
    public final void onCheckedChanged(boolean selected) {
            // Set below to true only when viewModel is non-null.
            boolean viewModelJavaLangObjectNull = false;
            jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel viewModel = mViewModel;
            jp.co.lorrovia.presentation.scenes.coupon.list.NonPointMemberCouponTagUiModel tagModel = mTagModel;

            // With a null view model or a null tag model the event is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull && tagModel != null) {

                // selected is the chip's new checked state and is passed unchanged, together with
                // the tag it belongs to.
                viewModel.updateTagSelection(selected, tagModel);
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): tagModel
        flag 2 (0x4L): null
    flag mapping end*/
}
