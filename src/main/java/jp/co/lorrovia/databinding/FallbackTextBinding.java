/*
 * Pushes a single TextUiModel variable into one FallbackLineSpacingNoneTextView through
 * TextUiModel.TextUiModelBindingAdapters.bindText. The inflated root is itself the text view, so
 * the bindings array has one slot. The bits are 0x1 for a new text and 0x2 for a full rebind. No
 * field is observed, so a rebind happens only after setText or invalidateAll.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public class FallbackTextBinding extends jp.co.lorrovia.databinding.TextViewBinding {

    public long mDirtyFlags = -1L;

    public FallbackTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings with one slot returns the root view at index 0, which is cast straight to
        // the text view.
        super(bindingComponent, root
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which passes the 0x3 mask in executeBindings.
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only id 50 is accepted and routed to setText; the same id is announced in
            // notifyPropertyChanged.
            if (50 == variableId) {
                setText((jp.co.lorrovia.presentation.view.TextUiModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setText(@Nullable jp.co.lorrovia.presentation.view.TextUiModel Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change can request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.view.TextUiModel text = this.text;

        // bindText runs for either bit and receives the model as stored, including null.
        if ((dirtyFlags & 0x3L) != 0) {

            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.textView, text);
        }
    }
}
