/*
 * Binds one text model to a single text view. mapBindings is given no id map, so both slots, the
 * root (0) and the text view (1), come from binding tags. setTextUiModel (or setVariable with id
 * 51) stores the model and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears the bits under the lock and then passes the model, which may be null, to bindText.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextUiModelBinding extends TextBinding {

    /**
     * Starts at -1 and is replaced by 0x2 in the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings("ConstantConditions")
    public TextUiModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextUiModelBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root,
                               @NonNull Object[] bindings) {
        super(bindingComponent, root,
            (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
        );
        this.textView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment. 0x2 on its own is enough to pass the 0x3 test in
            // executeBindings.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 51 is the only one accepted, and anything else returns false.
        if (51 == variableId) {
            setTextUiModel((jp.co.lorrovia.presentation.view.TextUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void setTextUiModel(@Nullable jp.co.lorrovia.presentation.view.TextUiModel textUiModel) {
        // The model is stored before it is marked dirty, so the next pass reads this value. If an
        // invalidateAll is still pending, the flags become 0x3.
        this.textUiModel = textUiModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.view.TextUiModel textUiModel = this.textUiModel;

        // Either bit leads to the same single call, so a full invalidate and a model change are
        // handled the same way.
        if ((dirtyFlags & 0x3L) != 0) {

            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.textView, textUiModel);
        }
    }
}
