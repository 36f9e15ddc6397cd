/*
 * Binds a cart amount UI model to a summary layout. The constructor maps the view tree into a
 * 16-slot array, keeps the views it needs and schedules a first pass. setCartViewModel (or
 * setVariable with id 1) stores the model and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears these bits and then writes the model's visibility and three
 * text models into the views. Every method that touches dirtyFlags does so while synchronized on
 * this.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AmountSummaryBinding extends CartBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Maps layout resource ids to slots 5–15 of the bindings array. Slots 0–4 have no entry
        // here, so they are filled from the binding tags that the constructor later clears.
        viewIds =
            new SparseIntArray();
        viewIds.put(jp.co.lorrovia.android.R.id.guidelineTop, 5);
        viewIds.put(jp.co.lorrovia.android.R.id.guidelineStart, 6);
        viewIds.put(jp.co.lorrovia.android.R.id.guidelineEnd, 7);
        viewIds.put(jp.co.lorrovia.android.R.id.labelAmount, 8);
        viewIds.put(jp.co.lorrovia.android.R.id.labelAmountSub, 9);
        viewIds.put(jp.co.lorrovia.android.R.id.taxAmountUnit, 10);
        viewIds.put(jp.co.lorrovia.android.R.id.labelDiscount, 11);
        viewIds.put(jp.co.lorrovia.android.R.id.txtDiscountUnit, 12);
        viewIds.put(jp.co.lorrovia.android.R.id.labelCredit, 13);
        viewIds.put(jp.co.lorrovia.android.R.id.labelCreditSub, 14);
        viewIds.put(jp.co.lorrovia.android.R.id.labelCreditUnit, 15);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Group amountGroup;

    /**
     * Pending-change bits: 0x1 means a new model was set and 0x2 means a full invalidate. The
     * field starts at -1 (all bits set), but the constructor's invalidateAll overwrites it with
     * 0x2 before any pass runs.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings("ConstantConditions")
    public AmountSummaryBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // 16 is the size of the bindings array, one more than the highest slot, 15, used in
        // viewIds.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIds));
    }

    private AmountSummaryBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 @NonNull Object[] bindings) {
        super(bindingComponent, root,
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1],
            (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[4],
            (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find slots 0–4, so that afterwards only the
        // root is tagged, through setRootTag.
        this.rootLayout.setTag(null);
        this.amountGroup = (androidx.constraintlayout.widget.Group) bindings[3];
        this.amountGroup.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.totalView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views are bound even before any model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so an earlier 0x1 bit is dropped. 0x2 on its own still
            // passes the 0x3 test in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter call or invalidateAll until executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and a non-null object of another type makes the cast
        // throw. Any other id returns false, so the caller can see that the variable was not
        // handled.
        if (1 == variableId) {
            setCartViewModel((jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartAmountUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void setCartViewModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartAmountUiModel cartViewModel) {
        // The field is written before the dirty bit, so a pass that sees the bit reads this model.
        // Example: if flags are 0x2 after invalidateAll, this call makes them 0x3.
        this.cartViewModel = cartViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting happen under one lock. A setter that runs during this pass sets
        // its bit on the cleared field, so its change is bound in the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.view.TextUiModel cartViewModelCredit = null;
        jp.co.lorrovia.presentation.view.TextUiModel cartViewModelAmount = null;
        int cartViewModelVisibilityGroup = 0;
        jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartAmountUiModel cartViewModel = this.cartViewModel;
        jp.co.lorrovia.presentation.view.TextUiModel cartViewModelDiscount = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the locals keep their defaults: null text models and visibility 0,
            // which is View.VISIBLE.
            if (cartViewModel != null) {
                // read cartViewModel.credit
                cartViewModelCredit = cartViewModel.getCredit();
                // read cartViewModel.amount
                cartViewModelAmount = cartViewModel.getAmount();
                // read cartViewModel.visibilityGroup
                cartViewModelVisibilityGroup = cartViewModel.getDiscountVisibility();
                // read cartViewModel.discount
                cartViewModelDiscount = cartViewModel.getDiscount();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The group's visibility comes from getDiscountVisibility. titleView, priceView and
            // totalView receive the amount, credit and discount text models, in that order.
            this.amountGroup.setVisibility(cartViewModelVisibilityGroup);
                jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.titleView, cartViewModelAmount);
                jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.priceView, cartViewModelCredit);
                jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.totalView, cartViewModelDiscount);
        }
    }
}
