/*
 * Binds one text model to a layout whose root is a FallbackLineSpacingNoneTextView, accepting only
 * variable id 50. setText stores the model and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock and calls bindText when either was set.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LineSpacingTextBinding extends FallbackTextBinding2 {

    public LineSpacingTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One slot: the root at index 0 is the text view, so nothing else is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private LineSpacingTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[0]
            );
        // The mapping tag is removed once mapBindings has collected the view.
        this.textView.setTag(null);
        setRootTag(root);
        // Bit 0x2 ensures that the first pass writes the text even if setText is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (50 == variableId) {
                setText((jp.co.lorrovia.presentation.view.TextUiModel) variable);
            }
            else {
                // Ids other than 50 are not handled, and false is returned so the caller can tell.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setText(@Nullable jp.co.lorrovia.presentation.view.TextUiModel Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under id 50 before the rebind is scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are swapped out under the lock, so a setText that runs mid-pass marks a bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.view.TextUiModel text = mText;

        // Example: construction leaves 0x2 and setText raises it to 0x3. The 0x3 mask is nonzero,
        // so the current text, possibly null, is bound.
        if ((dirtyFlags & 0x3L) != 0) {

            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.textView, text);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
