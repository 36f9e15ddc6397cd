/*
 * Binds the trial coupon detail screen: a circle icon whose tint is set once and a stock-point
 * label filled from the view model's remaining-point LiveData. setViewModel sets bit 0x2, a
 * LiveData change sets bit 0x1 through onFieldChange, and invalidateAll sets 0x4. Any of them
 * leads executeBindings to re-read getRemainingPoint(), keep observer slot 0 on it and copy the
 * points text, label resource id and point mode into the label. The icon tint is applied only on
 * passes where 0x4 is set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIBigCircleIcon;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint;

public class JobsKt extends TrialCouponDetailBinding3 {

    /**
     * Maps the two guidelines and the saved and alert labels to slots 3 to 6; slot 0 is the root
     * scroll view, slot 1 the stock-point label and slot 2 the icon.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.guidelineStart, 3);
        viewsWithIds.put(R.id.guidelineEnd, 4);
        viewsWithIds.put(R.id.labelSavedCouponInMybox, 5);
        viewsWithIds.put(R.id.labelAlert, 6);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public JobsKt(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 slots, one more than the highest index, 6, used in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private JobsKt(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
                (LDIBigCircleIcon) bindings[2]
                , (LDILabelStockPoint) bindings[1]
        );
        this.bigCircleIcon.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.stockPointLabel.setTag(null);
        setRootTag(root);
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
            setViewModel((jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the only observed slot; the cast matches the LiveData registered there in
            // executeBindings.
            return onChangeViewModelRemainingPoint((androidx.lifecycle.LiveData<jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemainingPoint(androidx.lifecycle.LiveData<jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel> ViewModelRemainingPoint, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true so a rebind is scheduled; any other id is
        // ignored.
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
        java.lang.String viewModelRemainingPointRemainingPoints = null;
        androidx.lifecycle.LiveData<jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel> viewModelRemainingPoint = null;
        jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint.PointCardType2 viewModelRemainingPointPointMode = null;
        jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailViewModel viewModel = mViewModel;
        jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel viewModelRemainingPointGetValue = null;
        int viewModelRemainingPointPointLabelResId = 0;

        // All three bits lie in the 0x7 mask, so every pass with anything dirty refreshes the
        // label values.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.remainingPoint
                    viewModelRemainingPoint = viewModel.getRemainingPoint();
                }
                // Passing null when there is no model or LiveData removes any earlier registration
                // in slot 0, so a discarded LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelRemainingPoint);


                if (viewModelRemainingPoint != null) {
                    // read viewModel.remainingPoint.getValue()
                    viewModelRemainingPointGetValue = viewModelRemainingPoint.getValue();
                }


                // With no model, no LiveData or a null value, the text and mode stay null and the
                // label id stays 0, and those defaults are still pushed to the label below.
                if (viewModelRemainingPointGetValue != null) {
                    // read viewModel.remainingPoint.getValue().remainingPoints
                    viewModelRemainingPointRemainingPoints = viewModelRemainingPointGetValue.getRemainingPoints();
                    // read viewModel.remainingPoint.getValue().pointMode
                    viewModelRemainingPointPointMode = viewModelRemainingPointGetValue.getPointMode();
                    // read viewModel.remainingPoint.getValue().pointLabelResId
                    viewModelRemainingPointPointLabelResId = viewModelRemainingPointGetValue.getPointLabelResId();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when 0x4 is set, since the tint is a fixed color resource that no data
            // change affects.
            this.bigCircleIcon.setIconTint(R.color.lawsonRed);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.stockPointLabel.setPoints(viewModelRemainingPointRemainingPoints);
            // Boxes the int resource id to match setLabel's Integer parameter; with no data it is
            // 0.
            this.stockPointLabel.setLabel((java.lang.Integer) viewModelRemainingPointPointLabelResId);
            this.stockPointLabel.setPointMode(viewModelRemainingPointPointMode);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getRemainingPoint()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
