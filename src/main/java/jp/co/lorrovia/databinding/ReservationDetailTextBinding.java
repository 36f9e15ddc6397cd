/*
 * Shows a reservation detail header's description in one text view and applies the model's style
 * as that view's text appearance. The view model setter and invalidateAll mark dirty bits under
 * the object lock and request a rebind; executeBindings clears the bits, reads the two getters and
 * writes the text view. The two guidelines in sViewsWithIds are only located, never bound.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Binds a VelraLixReservationDetailHeaderUiModel title and its text appearance to one text view.
 */
public class ReservationDetailTextBinding extends ReservationDetailBinding3  {

    /**
     * Held in this class, not passed to the parent, and taken from bindings[1].
     */
    @NonNull
    public final LDITextView titleText;
    // bit 0 (0x1): view model changed, bit 1 (0x2): full rebind requested
    public long mDirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The guidelines sit at indices 2 and 3 after the root at 0 and the title at 1, giving the
        // array size of 4.
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
    }
    public ReservationDetailTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ReservationDetailTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The parent receives no views, so titleText is assigned only after super returns.
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText = (LDITextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared under the lock before reading, so a setter during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        int viewModelTextAppearance = 0;
        jp.co.lorrovia.presentation.view.TextUiModel viewModelTitle = null;
        jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailHeaderUiModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // Without a view model the style id stays 0 and the description stays null.
                    viewModelTextAppearance = viewModel.getStyle();
                    viewModelTitle = viewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.titleText, viewModelTitle);
            // TextView.setTextAppearance(int) exists only from API 23; on older builds only the
            // text is updated and the style is left as it was.
            if (getBuildSdkInt() >= 23) {
                this.titleText.setTextAppearance(viewModelTextAppearance);
            }
        }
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
            // Only variable id 54 is accepted; any other id returns false.
            if (54 == variableId) {
                setViewModel((jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailHeaderUiModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailHeaderUiModel ViewModel) {
        // Stored before the dirty bit so the scheduled pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2; the next pass rewrites every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
