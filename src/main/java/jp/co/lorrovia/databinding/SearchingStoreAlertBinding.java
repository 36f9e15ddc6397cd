/*
 * Binds a store-search alert layout made of a LinearLayout root, two labels and a checkbox, none
 * of which is driven by data. The constructor maps four slots and hands the checkbox to the parent
 * binding. After that, the only state is pendingFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class SearchingStoreAlertBinding extends CheckBoxBinding {

    /**
     * Maps the two labels' ids and the checkbox's id to slots 1 to 3, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray labelIds = new SparseIntArray();
    /**
     * The value -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long pendingFlags = -1;

    static {
        labelIds.put(R.id.labelSearchingStoreAlert, 1);
        labelIds.put(R.id.labelSearchingStoreCaption, 2);
        labelIds.put(R.id.checkBoxNeverShowAgain, 3);
    }

    public SearchingStoreAlertBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, labelIds));
    }

    private SearchingStoreAlertBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, (LDICheckBox) bindings[3]);
        LDITextView alertLabel = (LDITextView) bindings[1];
        LDITextView captionLabel = (LDITextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Reports every id as accepted, although nothing is stored, since executeBindings reads no
        // variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }
}
