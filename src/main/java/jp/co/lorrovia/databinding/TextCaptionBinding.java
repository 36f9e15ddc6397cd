/*
 * Shows one TextUiModel in a text view. setText stores the model and raises 0x1, and invalidateAll
 * raises 0x2. executeBindings takes and clears the flags under the lock and, when either bit is
 * set, hands the model to TextUiModelBindingAdapters.bindText. With no id map, mapBindings
 * collects two slots: the ConstraintLayout at 0 and the text view at 1.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class TextCaptionBinding extends TextUiBinding {

    public TextCaptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextCaptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
                , (LDITextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 forces bindText on the next pass even if setText has not been called; in
                // that case the model passed is null.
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
            // Only id 49 sets the text, and a value that is not a TextUiModel fails the cast.
            if (49 == variableId) {
                setText((TextUiModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setText(@Nullable TextUiModel Text) {
        this.mText = Text;
        synchronized(this) {
            // The model is stored before the flag is raised, so the pass that sees 0x1 also finds
            // the new model in mText.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets a setText racing with this pass raise a fresh flag
            // instead of having it cleared unseen.
            mDirtyFlags = 0;
        }
        TextUiModel text = this.mText;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A single test on 0x3 covers both a new model and a full rebind.
            TextUiModel.TextUiModelBindingAdapters.bindText(this.textView, text);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
