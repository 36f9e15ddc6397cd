/*
 * Binds a card setting row whose radio button's checked state follows a nullable Boolean.
 * setEnabledFlag, or setVariable with id 17, stores the value, sets dirty bit 0x1 and asks for a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * instance lock. If either bit was set, it unboxes the flag (null becomes false) and applies it to
 * the radio button.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class CreditCardSettingBinding extends RadioIconBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.creditCardSettingButton, 2);
        sViewsWithIds.put(R.id.imgThumbnail, 3);
    }

    public CreditCardSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the radio button at 1, and the two id-mapped views at 2 and
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CreditCardSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.evtevan.jetpack.ui.widget.LDIRadioButton) bindings[1]
            );
        this.rootLayout.setTag(null);
        // The radio button sits in slot 1 but has no entry in sViewsWithIds, so its layout tag is
        // cleared here along with the root's.
        this.radioButton.setTag(null);
        setRootTag(root);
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
        // 17 is the binding id of the enabledFlag variable
        if (17 == variableId) {
            setEnabledFlag((java.lang.Boolean) variable);
        }
        else {
            // Any other id returns false, so the caller learns this binding does not own that
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setEnabledFlag(@Nullable java.lang.Boolean EnabledFlag) {
        this.mEnabledFlag = EnabledFlag;
        synchronized(this) {
            // The OR keeps bit 0x2 if a full refresh is already pending, instead of overwriting
            // it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about property 17. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(17);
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
            // Copying and clearing under the lock means a setter running at the same time sets
            // bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabledFlag = mEnabledFlag;
        boolean enabledFlagBoolean = false;

        // The 0x3 mask catches a new flag or a full refresh. For example, right after construction
        // the flags are 0x2, and 0x2 & 0x3 = 2, so the radio button is set. With no flag set yet,
        // safeUnbox turns null into false and the button is unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
                // read enabledFlag.unbox()
                enabledFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, enabledFlagBoolean);
        }
    }

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabledFlag
        flag 1 (0x2L): null
    flag mapping end*/
}
