/*
 * Binds a tutorial layout with a headline text view and a Lottie animation view. It passes the
 * root and the animation view to the superclass and binds no data, so each pass only clears the
 * dirty word.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class LottieTutorialBinding extends LottieLayoutBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The headline goes to slot 1 and the animation view to slot 2; slot 0 is the root
        // ConstraintLayout.
        viewIdMap.put(R.id.txtHeadline, 1);
        viewIdMap.put(R.id.lottieTutorial, 2);
    }

    // set until the first rebind; this layout has no variables
    public long dirtyFlags = -1L;

    public LottieTutorialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the superclass constructor, so the private constructor can pass
        // the typed views into super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private LottieTutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 fills the superclass's root layout field and slot 2 its animation view field.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[2]);
        final LDITextView headline = (LDITextView) bindings[1];
        final ConstraintLayout binding_root = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag after mapping; setRootTag then attaches this binding to the
        // root view.
        binding_root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The single bit only keeps hasPendingBindings true until the next pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Takes any id and value, stores nothing and returns true.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since no expression depends on data.
            this.dirtyFlags = 0;
        }
    }
}
