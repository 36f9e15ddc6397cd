/*
 * Binds a tutorial layout with a headline, an animation view and two caption texts, but hands only
 * the root and the LottieAnimationView to AnimationRootBinding. One dirty bit is tracked:
 * invalidateAll raises it, and executeBindings clears it without writing any view.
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

public class TutorialCaptionBinding extends AnimationRootBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.txtHeadline, 1);
        viewIds.put(R.id.lottieTutorial, 2);
        viewIds.put(R.id.txtCaption, 3);
        viewIds.put(R.id.txtCaptionInvisible, 4);
    }

    public TutorialCaptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four mapped ids. Slots 1, 3 and 4 are resolved but not kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // Views are mapped once and shared by the rest of the construction.
    private TutorialCaptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout)bindings[0], (LottieAnimationView)bindings[2]);
        // Clears the inflation tag on rootLayout before the binding tag is placed on the root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial -1 with the single bit, so one pass clears all pending state.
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
        // Returns true for every id and stores nothing.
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
