/*
 * Maps a dialog layout whose root is a ScrollView holding two LDITextViews. inflate creates the
 * binding through DataBindingUtil, and because nothing is bound, each rebind only clears the flag
 * that invalidateAll sets.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;

public class TextAlertCaptionBinding extends EmptyLayoutBinding3 {

    /**
     * textAlert and textCaption take slots 1 and 2, and slot 0 is the ScrollView root, giving the
     * count of 3 used in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray textIdMap;
    public long dirtyFlags = -1;

    static {
        textIdMap = new android.util.SparseIntArray();
        textIdMap.put(R.id.textAlert, 1);
        textIdMap.put(R.id.textCaption, 2);
    }


    /** Inflates dialog_store_reservability_closed_alert, the layout this binding is mapped to. */
    @androidx.annotation.NonNull
    public static TextAlertCaptionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached and without layout
        // params from a parent, so the caller has to add it to a dialog or container itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_store_reservability_closed_alert, null, false);
    }

    public TextAlertCaptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, textIdMap));
    }

    // The views are mapped before the base constructor runs.
    private TextAlertCaptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // These casts, and the ScrollView cast on slot 0, throw ClassCastException if the layout's
        // views change type.
        final jp.co.evtevan.jetpack.ui.widget.LDITextView textAlert = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1];
        final jp.co.evtevan.jetpack.ui.widget.LDITextView textCaption = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2];
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        // Sets the single flag bit and asks for a rebind; the constructor calls this last, so a
        // fresh binding reports pending work until its first pass.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set and the value is discarded.
        boolean variableWasSet = true;
        return variableWasSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
