/*
 * Binds a label row: a title, a subtitle, an icon and a background container, driven by five
 * variables. Each setter stores its value, sets its own dirty bit and schedules a rebind.
 * executeBindings takes a snapshot of the flags, clears them, and touches only the views whose bit
 * (or the full-rebind bit 0x20) is set. No fields are observed, so views change only through the
 * setters or invalidateAll.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;

public class ArrowLabelItemBinding extends jp.co.lorrovia.databinding.BadgeTextBinding  {

    /**
     * Only the arrow image has a slot, 4. Slots 1 to 3 and the root at 0 are found without this
     * table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgArrow, 4);
    }

    public ArrowLabelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The slot count is 5, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ArrowLabelItemBinding(DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[1]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[2]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags of the four bound views once mapBindings has matched them.
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Every mask in executeBindings includes it, so after
                // this call all views are refreshed.
                mDirtyFlags = 0x20L;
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
        // Routes by variable id. Each id is the same one its setter passes to
        // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (16 == variableId) {
            setBadgeTextColor((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            // Casting a null Object to boolean unboxes it and throws NullPointerException.
            setShowBadge((boolean) variable);
        }
        else if (50 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setBadgeColor((java.lang.Integer) variable);
        }
        else if (30 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBadgeTextColor(@Nullable java.lang.Integer BadgeTextColor) {
        // Every setter follows one pattern: store the field, OR in its own bit (badgeTextColor is
        // 0x1, up to title at 0x10), notify observers and request a rebind.
        this.mBadgeTextColor = BadgeTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void setShowBadge(boolean ShowBadge) {
        this.mShowBadge = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public final void setBadgeColor(@Nullable java.lang.Integer BadgeColor) {
        this.mBadgeColor = BadgeColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are read and cleared under the lock, so a setter that runs during binding sets
        // a fresh bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer badgeTextColor = mBadgeTextColor;
        boolean showBadge = mShowBadge;
        java.lang.String subtitle = mSubtitle;
        java.lang.Integer badgeColor = mBadgeColor;
        java.lang.String title = mTitle;
        int showBadgeViewVISIBLEViewGONE = 0;
        int badgeTextColorUnboxed = 0;
        android.graphics.drawable.Drawable badgeColorDrawable = null;

        // Each mask is the variable's bit plus 0x20. For example, after setSubtitle alone the
        // flags are 0x4. Only the 0x24 check matches, so only the subtitle text is rewritten.
        // safeUnbox turns a null color into 0.
        if ((dirtyFlags & 0x21L) != 0) {

                // read safeUnbox(badgeTextColor)
                badgeTextColorUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(badgeTextColor);
        }
        // showBadge sets title visibility: true gives VISIBLE and false gives GONE, which frees
        // the title's space.
        if ((dirtyFlags & 0x22L) != 0) {
            if((dirtyFlags & 0x22L) != 0) {
                if(showBadge) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read showBadge ? View.VISIBLE : View.GONE
                showBadgeViewVISIBLEViewGONE = ((showBadge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // badgeColor is resolved as a drawable resource id through ContextCompat.getDrawable. A
        // null value unboxes to 0 before the lookup.
        if ((dirtyFlags & 0x28L) != 0) {

                // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), safeUnbox(badgeColor))
                badgeColorDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(badgeColor));
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            // The badge text color is applied to the icon as a single-color tint list.
            androidx.core.widget.ImageViewCompat.setImageTintList(this.icon, android.content.res.ColorStateList.valueOf(badgeTextColorUnboxed));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Title visibility depends on showBadge, not on the title text.
            this.title.setVisibility(showBadgeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The drawable resolved from badgeColor becomes the container's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, badgeColorDrawable);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): badgeTextColor
        flag 1 (0x2L): showBadge
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): badgeColor
        flag 4 (0x10L): title
        flag 5 (0x20L): null
        flag 6 (0x40L): showBadge ? View.VISIBLE : View.GONE
        flag 7 (0x80L): showBadge ? View.VISIBLE : View.GONE
    flag mapping end*/
}
