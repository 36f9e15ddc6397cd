/*
 * Binds the tutorial card layout, which has no data variables. The constructor maps four slots,
 * hands the ConstraintLayout in slot 0 and the Lottie animation view in slot 2 to the superclass,
 * and clears the container's tag. The dirty state is the single bit 0x1 in flags: invalidateAll
 * sets it and executeBindings clears it without touching any view.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class TutorialBinding extends LottieCardBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The views with ids txtHeadline and txtCaption fill slots 1 and 3 but are not passed to
        // the superclass.
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.txtHeadline, 1);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.lottieTutorial, 2);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.txtCaption, 3);
    }

    public TutorialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private TutorialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (LottieAnimationView) bindings[2]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            flags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is answered with true and the value is dropped, since no variable exists.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This ends the pending state; hasPendingBindings returns false until invalidateAll
            // runs again.
            flags = 0;
        }
    }

    // dirty flag
    public long flags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
