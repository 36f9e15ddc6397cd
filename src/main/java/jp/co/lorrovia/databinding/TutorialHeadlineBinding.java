/*
 * Binds a layout with a headline text and an animation view into LoadingAnimationBinding, passing
 * the root ConstraintLayout and the LottieAnimationView. invalidateAll raises the only dirty bit
 * and requests a rebind; executeBindings clears it and writes nothing.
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

public class TutorialHeadlineBinding extends LoadingAnimationBinding {

    /**
     * The headline takes slot 1 and the animation slot 2; the root sits at 0.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.txtHeadline, 1);
        viewIds.put(R.id.lottieTutorial, 2);
    }

    public TutorialHeadlineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root and both mapped ids; slot 1 is resolved but not handed to
        // super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Views are mapped once and shared by the rest of the construction.
    private TutorialHeadlineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout)bindings[0], (LottieAnimationView)bindings[2]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial -1, so hasPendingBindings stays true only until the next
            // pass.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns true and no state changes.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
