/*
 * Binds one cart footer model to the footer's checkout button and to an included alcohol warning
 * layout, and keeps the included binding in step. Setting the model or invalidating records bits
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the lock, pushes the model's values to the views and then runs the nested binding. A change
 * reported by the included binding only marks the footer dirty, so the nested binding is run again
 * on the next pass.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFooterUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;

/**
 * Binds the cart footer: enables the checkout button and shows or hides the included alcohol
 * warning from one VelraLixCartFooterUiModel. Dirty bits: 1 = included summary changed, 2 = model set, 4 =
 * full rebind.
 */
public class CartFooterBinding
extends CartBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The include sits under the view at index 0, and its binding lands in slot 2, which the
        // constructor casts to SingleTextViewBinding.
        sIncludes.setIncludes(0, new String[]{"include_alcohol_warning_display"}, new int[]{2}, new int[]{R.layout.include_alcohol_warning_display});
        // Views that have ids but no bindings take slots 3 to 5. The constructor only type-checks
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.labelFormNotice, 5);
    }

    public CartFooterBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: 0 the root layout, 1 the checkout button, 2 the included binding, and 3 to 5
        // the id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private CartFooterBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, (LDIButtonFilled) bindings[1], (ConstraintLayout) bindings[0], (SingleTextViewBinding) bindings[2]);
        // type checks of the mapped views that are not bound
        Guideline guidelineEnd = (Guideline) bindings[4];
        Guideline guidelineStart = (Guideline) bindings[3];
        FallbackLineSpacingNoneTextView labelFormNotice = (FallbackLineSpacingNoneTextView) bindings[5];
        // Starts all-dirty. invalidateAll below narrows this to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.checkoutButton.setTag(null);
        this.rootLayout.setTag(null);
        // Links the included binding to this one, so a rebind that it requests is handled by this
        // binding.
        this.setContainedBinding(this.summaryBinding);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean bl;
        long l;
        int n2;
        // Copies and clears the flags under one lock, so a change made during the pass sets new
        // bits and causes another pass instead of being lost.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VelraLixCartFooterUiModel cartFooterUiModel = this.mCartViewModel;
        // Bit 2 or bit 4 refreshes the footer views. A null model falls back to a disabled button
        // and visibility 0, which is View.VISIBLE.
        if ((l & 6L) != 0L && cartFooterUiModel != null) {
            n2 = cartFooterUiModel.getAlcoholWarningVisibility();
            bl = cartFooterUiModel.isEnableSubmitButton();
        } else {
            bl = false;
            n2 = 0;
        }
        // When only bit 1 is set, for example l = 1, 1 & 6 is 0, so the footer views are left
        // alone and only the nested binding runs.
        if ((l & 6L) != 0L) {
            this.checkoutButton.setEnabled(bl);
            this.summaryBinding.getRoot().setVisibility(n2);
        }
        // Runs on every pass, so the included layout applies its own pending changes after its
        // visibility is set.
        ViewDataBinding.executeBindingsOn(this.summaryBinding);
    }

    @Override
    public final void setCartViewModel(@Nullable VelraLixCartFooterUiModel cartFooterUiModel) {
        this.mCartViewModel = cartFooterUiModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Uses id 9, the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Still pending if the included layout has work, even when this binding's own flags are
        // clear.
        if (this.summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The included layout is invalidated too, so a full rebind reaches both bindings.
        this.summaryBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // Only local field 0, the included binding, is observed. Any other field reports no
        // change.
        switch (n) {
            default: {
                return false;
            }
            case 0: 
        }
        return this.onChangeSummaryBinding((SingleTextViewBinding)object, n2);
    }

    protected boolean onChangeSummaryBinding(SingleTextViewBinding singleTextViewBinding, int n) {
        // Only field id 0 sets bit 1 and reports the change. Other ids are ignored.
        switch (n) {
            default: {
                return false;
            }
            case 0: 
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layout observes the same lifecycle.
        this.summaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int n, @Nullable Object object) {
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (9 == n) {
            this.setCartViewModel((VelraLixCartFooterUiModel)object);
            return true;
        }
        return false;
    }
}
