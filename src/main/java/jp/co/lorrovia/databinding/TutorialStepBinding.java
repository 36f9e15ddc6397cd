/*
 * Holds a tutorial step layout with no bound variables. The constructor maps five view slots,
 * passes the root and the animation view to the parent, and queues a rebind. That rebind's
 * executeBindings only clears the dirty flag.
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

public class TutorialStepBinding extends LottieLayoutBinding2 {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // Ids fill slots 1 to 4. Only slot 2, the animation view, is handed on; slots 1, 3 and 4
        // are mapped but not stored.
        TutorialStepBinding.viewIds.put(R.id.txtHeadline, 1);
        TutorialStepBinding.viewIds.put(R.id.lottieTutorial, 2);
        TutorialStepBinding.viewIds.put(R.id.txtCaption, 3);
        TutorialStepBinding.viewIds.put(R.id.txtCaptionInvisible, 4);
    }

    public TutorialStepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, TutorialStepBinding.viewIds));
    }

    private TutorialStepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[2]);
        // Only the root's lookup tag is cleared, since the other views were found by id.
        this.root.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit marks a full invalidation. hasPendingBindings is true until
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int lessonIndex, final Object o, final int lessonsSize) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object o) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
