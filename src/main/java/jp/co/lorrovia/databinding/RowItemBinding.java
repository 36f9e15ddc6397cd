/*
 * Binds a list row with an image and two texts from three variables: title, subtitle and badge
 * count. Each setter stores its value, sets one dirty bit, notifies its property id and schedules
 * a rebind; executeBindings takes and clears the bits under the lock and writes only views whose
 * masks match. Bit 0x8 comes from invalidateAll and is part of every mask, so the first pass
 * writes all three views.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.BindingAdapters;
import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class RowItemBinding extends StatusTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the arrow image is found by id, into slot 4; slots 1 to 3 are the tagged views that
        // receive bound values.
        sViewsWithIds.put(R.id.rowItemImgArrow, 4);
    }

    public RowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 5 slots: the root, three tagged views and the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order rather than slot order.
        super(bindingComponent, root
            , (LDIImageView) bindings[1]
            , (LDITextView) bindings[3]
            , (LDITextView) bindings[2]
            );
        // Clears the binding tags used to locate these views during mapBindings.
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in masks 0xc, 0x9 and 0xa, so this one bit refreshes the image
                // and both texts.
                mDirtyFlags = 0x8L;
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 47, 50 and 16 match the ones the setters notify; any other id returns false so the
        // caller knows the variable was not taken.
        if (47 == variableId) {
            setTitle((String) variable);
        }
        else if (50 == variableId) {
            setSubtitle((String) variable);
        }
        else if (16 == variableId) {
            // The cast accepts null; the value is only unboxed later, inside executeBindings.
            setBadgeCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 marks only titleText as stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public final void setBadgeCount(@Nullable Integer badgeCount) {
        this.mBadgeCount = badgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting inside the lock keeps a setter that races with this pass from
            // losing its bit.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String subtitle = mSubtitle;
        Integer badgeCount = mBadgeCount;
        int badgeCountInt0 = 0;

        // Mask 0xc is the badge-count bit or the full-refresh bit. Example: setTitle alone leaves
        // 0x1, so 0x1 & 0xc is 0 and the image is untouched, while 0x1 & 0x9 is 1 and only
        // titleText updates.
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null badge count into 0, so the image adapter always receives an
            // int.
            badgeCountInt0 = ViewDataBinding.safeUnbox(badgeCount);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The unboxed count goes to BindingAdapters.setSrcCompat on imageView.
            BindingAdapters.setSrcCompat(this.imageView, badgeCountInt0);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null title clears the text.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets 0x8; bits 0 to 2 are title, subtitle and
     * badge count.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): badgeCount
        flag 3 (0x8L): null
    flag mapping end*/
}
