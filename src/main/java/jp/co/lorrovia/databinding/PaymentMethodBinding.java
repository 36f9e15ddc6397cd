/*
 * Binds the payment method form layout, which has no variables, so its only job is to hand views
 * to the parent binding. mapBindings fills ten slots: slot 0 from the root's tag and slots 1–9 by
 * resource id. The constructor passes the root and the four payment-method views (slots 5–8) to
 * the parent. invalidateAll sets a single dirty bit, and executeBindings clears it without
 * touching any view.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PaymentMethodBinding extends PaymentMethodFormBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds =
            new SparseIntArray();
        // Slots 1–9. The credit card view is slot 5, and the three app-based payment views are
        // slots 6, 7 and 8.
        viewIds.put(jp.co.lorrovia.android.R.id.guidelineStart, 1);
        viewIds.put(jp.co.lorrovia.android.R.id.guidelineEnd, 2);
        viewIds.put(jp.co.lorrovia.android.R.id.labelPayment, 3);
        viewIds.put(jp.co.lorrovia.android.R.id.labelDateRequired, 4);
        viewIds.put(jp.co.lorrovia.android.R.id.creditCardPaymentMethod, 5);
        viewIds.put(jp.co.lorrovia.android.R.id.auPaymentMethod, 6);
        viewIds.put(jp.co.lorrovia.android.R.id.dPaymentMethod, 7);
        viewIds.put(jp.co.lorrovia.android.R.id.paypayPaymentMethod, 8);
        viewIds.put(jp.co.lorrovia.android.R.id.labelPaymentMethodNotice, 9);
    }

    public long dirtyFlags = -1L;

    @SuppressWarnings("ConstantConditions")
    public PaymentMethodBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private PaymentMethodBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 @NonNull Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so slot 6 comes before
        // the root in slot 0.
        super(bindingComponent, root,
            (jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormPaymentMethodAppView) bindings[6],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormPaymentMethodCreditCardView) bindings[5],
            (jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormPaymentMethodAppView) bindings[7],
            (jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormPaymentMethodAppView) bindings[8]
        );
        // Only the root was found by tag, so only its tag is cleared. The other views were found
        // by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on data here, so resetting the flag is the entire pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
