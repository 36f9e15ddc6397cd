/*
 * Binds a topic row with no variables. The constructor maps the thumbnail container, image,
 * progress bar and title by id, and passes the last three to the superclass. One dirty bit is
 * raised by invalidateAll and cleared by executeBindings, which changes no view.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class TopicBinding extends ImageProgressBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnailContainer, 1);
        sViewsWithIds.put(R.id.imageTopicImage, 2);
        sViewsWithIds.put(R.id.progress, 3);
        // The container at slot 1 is mapped but not passed on, which is why the array size is 5.
        sViewsWithIds.put(R.id.txtTopicTitle, 4);
    }

    public TopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass parameters: image at slot 2, progress bar
        // at 3, title at 4. Swapping them throws ClassCastException at construction.
        super(bindingComponent, root
            , (LDIImageView) bindings[2]
            , (ProgressBar) bindings[3]
            , (LDITextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Scheduled only after the superclass fields are set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole bit, so assigning it is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
            // Returns true for every id, with nothing stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags, so hasPendingBindings reports false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
