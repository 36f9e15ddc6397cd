/*
 * Binds one list row for a MyBox error state. setListItem stores the model, raises a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and writes the
 * model's retry, progress and error values into the views. The constructor invalidates, so a first
 * pass runs before any model is set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

/**
 * Binds a MyBoxBrateTecErrorUiModel to the retry container, the progress bar and the error text.
 * Bit 0x1 marks a new model and bit 0x2 a full invalidation.
 */
public class MyBoxListItemBinding2 extends MyBoxListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four ids fill slots 4 to 7. Slots 1 to 3 are the tagged views the base receives,
        // and slot 0 is the root layout.
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.containerBrateTec, 6);
        sViewsWithIds.put(R.id.imgAlert, 7);
    }

    public MyBoxListItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MyBoxListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            );
        this.container.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 alone, replacing any earlier bits, including the all-ones start
                // value.
                mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever causes a rebind; only setListItem and invalidateAll do.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the id of the bound model variable
        if (52 == variableId) {
            setListItem((jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecErrorUiModel) variable);
        }
        else {
            // Any other id is left unhandled and reported with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setListItem(@Nullable jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecErrorUiModel ListItem) {
        // The model is written before the bit is raised under the lock, so the pass that clears
        // the bit reads this model.
        this.mListItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together, so a setListItem arriving mid-pass
            // raises a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecErrorUiModel listItem = mListItem;
        int listItemRetryButtonVisibility = 0;
        jp.co.lorrovia.presentation.view.TextUiModel listItemError = null;
        int listItemProgressVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item both visibilities stay 0, which is View.VISIBLE, and the error
            // stays null, so the retry container and the progress bar both show.
            if (listItem != null) {
                // read listItem.retryButtonVisibility
                listItemRetryButtonVisibility = listItem.getRetryButtonVisibility();
                // read listItem.error
                listItemError = listItem.getError();
                // read listItem.progressVisibility
                listItemProgressVisibility = listItem.getProgressVisibility();
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {
            // The container's visibility follows retryButtonVisibility. The error text is written
            // through the TextUiModel binding adapter, which receives null when no item is set.
            this.container.setVisibility(listItemRetryButtonVisibility);
            this.progressBar.setVisibility(listItemProgressVisibility);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.titleText, listItemError);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
