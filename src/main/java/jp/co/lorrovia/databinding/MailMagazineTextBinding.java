/*
 * Binds a single-text-view layout that declares no variables. Its one dirty bit is set by
 * invalidateAll and cleared by executeBindings, and no view is written in between.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MailMagazineTextBinding extends SingleTextBinding2 {

    public long mDirtyFlags = -1L;

    public MailMagazineTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, because the one-slot array holds only the text view handed to the
        // superclass.
        this(bindingComponent, root, MailMagazineTextBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private MailMagazineTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        // Sets the only bit, so hasPendingBindings stays true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No data is bound here; clearing the mask is all the pass does.
            mDirtyFlags = 0;
        }
    }
}
