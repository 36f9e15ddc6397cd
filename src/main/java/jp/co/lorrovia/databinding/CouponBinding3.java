/*
 * Binds the coupon screen: a chip that selects all tags and the top padding of the coupon list,
 * which depends on an Integer LiveData from the view model. setViewModel records the model and
 * sets bit 0x2; executeBindings then re-reads getEmptyVisibility(), registers that LiveData in
 * observer slot 0 and picks a padding dimension. A later change in that LiveData reaches
 * onFieldChange, sets bit 0x1 and repeats the pass. The chip listener is attached only when bit
 * 0x4 is set and reads mViewModel when the event fires.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import callback.OnCheckedChangeListener;
import jp.co.lorrovia.utils.LiveDataEventsKt;

public class CouponBinding3 extends CouponBindingBase implements OnCheckedChangeListener.CheckedChangeHandler {

    /**
     * Slots 3 to 7 hold views that have ids only; slots 0 to 2 hold the root layout, the chip and
     * the coupon list, whose tags the constructor resets.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.scrollView, 3);
        viewsWithIds.put(jp.co.lorrovia.android.R.id.chipGroupFixed, 4);
        viewsWithIds.put(jp.co.lorrovia.android.R.id.separator, 5);
        viewsWithIds.put(jp.co.lorrovia.android.R.id.horizontalScroll, 6);
        viewsWithIds.put(jp.co.lorrovia.android.R.id.chipGroupScrollable, 7);
    }
    // listeners
    @Nullable
    public final OnCheckedChangeListener mCallback1;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public CouponBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private CouponBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
                (ChipGroup) bindings[4]
                , (ChipGroup) bindings[7]
                , (Chip) bindings[1]
                , (HorizontalScrollView) bindings[6]
                , (RecyclerView) bindings[2]
                , (View) bindings[5]
        );
        this.chip.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.couponList.setTag(null);
        setRootTag(root);
        // Created with this object as the handler and source id 1, before invalidateAll, so the
        // first pass can attach it to the chip.
        mCallback1 = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 also lies inside the 0x7 mask, so a full invalidation both attaches the
                // listener and recomputes the padding.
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observer slot, filled by updateLiveDataRegistration in
        // executeBindings; any other slot reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelPagingData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPagingData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPagingData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        boolean viewModelPagingDataValue = false;
        jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel viewModel = mViewModel;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelPagingDataValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPagingData = null;
        java.lang.Integer viewModelPagingDataGetValue = null;

        // Any of bits 0x1, 0x2 or 0x4 means the LiveData, the model or everything changed, so the
        // LiveData is fetched again and the padding recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pagingData
                    viewModelPagingData = viewModel.getEmptyVisibility();
                }
                // Called even with null so that an earlier registration in slot 0 is dropped when
                // the model or its LiveData is gone.
                updateLiveDataRegistration(0, viewModelPagingData);


                // safeUnbox turns a null model, null LiveData or null value into 0, so all those
                // cases fall to the default padding.
                if (viewModelPagingData != null) {
                    // read viewModel.pagingData.getValue()
                    viewModelPagingDataGetValue = viewModelPagingData.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pagingData.getValue()) == 8
                viewModelPagingDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPagingDataGetValue) == 8;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelPagingDataValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: a value of 8 picks coupon_padding_top_empty_tags; 0, null or any other
            // value picks coupon_padding_top. getDimension returns the chosen size in pixels as a
            // float.
            androidxDatabindingViewDataBindingSafeUnboxViewModelPagingDataValue = this.couponList.getResources().getDimension((viewModelPagingDataValue) ? (jp.co.lorrovia.android.R.dimen.coupon_padding_top_empty_tags) : (jp.co.lorrovia.android.R.dimen.coupon_padding_top));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The inverse listener is null, so only the checked-change callback is installed on
            // the chip.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chip, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the float computed in the 0x7 block above; both are skipped together when none
            // of those bits is set.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.couponList, androidxDatabindingViewDataBindingSafeUnboxViewModelPagingDataValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackCheckedChanged(boolean checked) {
        // localize variables for thread safety
        // viewModel
        jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local first so a concurrent setViewModel cannot make it null
        // between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Only a change to checked calls selectAllTags; unchecking the chip, or a missing
            // model, does nothing.
            if (checked) {
                viewModel.selectAllTags();
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pagingData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(viewModel.pagingData.getValue()) == 8 ? @dimen/coupon_padding_top_empty_tags : @dimen/coupon_padding_top
        flag 4 (0x10L): safeUnbox(viewModel.pagingData.getValue()) == 8 ? @dimen/coupon_padding_top_empty_tags : @dimen/coupon_padding_top
    flag mapping end*/
}
