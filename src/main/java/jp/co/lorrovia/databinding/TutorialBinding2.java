/*
 * Gathers a tutorial page's root layout and Lottie animation view into the parent binding; there
 * are no variables to bind. mapBindings fills five slots: the root by tag, and the headline,
 * animation and two caption views by id. Only the root (slot 0) and the animation (slot 2) are
 * passed to the parent. invalidateAll sets the single dirty bit, and executeBindings clears it.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TutorialBinding2 extends LottieLayoutBinding3 {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds =
            new SparseIntArray();
        viewIds.put(jp.co.lorrovia.android.R.id.txtHeadline, 1);
        viewIds.put(jp.co.lorrovia.android.R.id.lottieTutorial, 2);
        viewIds.put(jp.co.lorrovia.android.R.id.txtCaption, 3);
        viewIds.put(jp.co.lorrovia.android.R.id.txtCaptionInvisible, 4);
    }

    public long dirtyFlags = -1L;

    @SuppressWarnings("ConstantConditions")
    public TutorialBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot, 4.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private TutorialBinding2(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root,
                             @NonNull Object[] bindings) {
        super(bindingComponent, root,
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (com.airbnb.lottie.LottieAnimationView) bindings[2]
        );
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
        // Every id is reported as set, even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing here depends on data, so the pass consists only of clearing the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
