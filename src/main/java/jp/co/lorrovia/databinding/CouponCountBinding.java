/*
 * Binds a Boolean flag to the visibility of the first text view: true hides it, while false or
 * null shows it. setFlag stores the value, raises bit 0x2, notifies observers and schedules a
 * rebind. invalidateAll raises bit 0x4. executeBindings takes a snapshot of the bits under the
 * lock, clears them, and applies visibility only when 0x2 or 0x4 is set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class CouponCountBinding extends FlagBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not listed, because the first text view is matched by its binding tag rather
        // than by id. Slot 2 is mapped but is not passed to the superclass.
        sViewsWithIds.put(R.id.labelSectionTitle, 2);
        sViewsWithIds.put(R.id.txtCouponCount, 3);
    }

    public CouponCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CouponCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LDITextView) bindings[1]
            , (LDITextView) bindings[3]
            );
        // Clears the binding marker tag once the view has been mapped.
        this.firstText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is covered by the 0x6 mask in executeBindings, so a full invalidate alone
                // applies visibility even if setFlag was never called.
                mDirtyFlags = 0x4L;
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
        // Id 18 is the same id that setFlag passes to notifyPropertyChanged.
        if (29 == variableId) {
            // the title variable is accepted but not bound in this layout
            String title = (String) variable;
        }
        else if (18 == variableId) {
            // The cast throws ClassCastException for a value that is not a Boolean. Null passes
            // through and later unboxes to false.
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFlag(@Nullable Boolean flag) {
        // The field is assigned before the dirty bit is raised, so a rebind triggered by that bit
        // reads the new value.
        this.mFlag = flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        // requestRebind schedules a pass rather than running one now, so several setter calls
        // before the next frame collapse into one executeBindings.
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
            // Copying and zeroing together under the lock means a bit raised by another thread
            // after this point starts a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean flag = mFlag;
        int flagViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {

            // safeUnbox maps null to false. So flag = null gives false, which gives View.VISIBLE.
            boolean flagBoolean = ViewDataBinding.safeUnbox(flag);
            // Bits 0x8 and 0x10 record which branch was taken. They are set only on the local
            // copy, and nothing after this reads them.
            if((dirtyFlags & 0x6L) != 0) {
                if(flagBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Example: flag = true gives View.GONE (8), and flag = false gives View.VISIBLE (0).
            flagViewGONEViewVISIBLE = ((flagBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for the flag bit or the full-invalidate bit. No call to setVariable with
            // the title id ever reaches here.
            this.firstText.setVisibility(flagViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): flag
        flag 2 (0x4L): null
        flag 3 (0x8L): flag ? View.GONE : View.VISIBLE
        flag 4 (0x10L): flag ? View.GONE : View.VISIBLE
    flag mapping end*/
}
