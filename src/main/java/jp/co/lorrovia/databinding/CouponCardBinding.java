/*
 * Fills a coupon list card from one list item model: check box state, a new tag, a custom label,
 * an ending-soon badge, the coupon name and the expiration date text. Setting the item or calling
 * invalidateAll records dirty bits under the object lock and requests a rebind; executeBindings
 * takes and clears them, reads the item's getters once and writes all six bound views. Views
 * listed in sViewsWithIds, such as the thumbnail and the feedback view, are only located and
 * passed to the parent constructor, never written here.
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
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class CouponCardBinding extends MyBoxListItemBinding3 {

    // bit 0 (0x1): item changed, bit 1 (0x2): full rebind requested
    public long mDirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Unbound views take indices 7 to 15, after the root at 0 and the bound views at 1 to 6,
        // which is why mapBindings is asked for 16 slots.
        sViewsWithIds.put(R.id.baseContainer, 7);
        sViewsWithIds.put(R.id.imgDelete, 8);
        sViewsWithIds.put(R.id.card, 9);
        sViewsWithIds.put(R.id.imgThumbnail, 10);
        sViewsWithIds.put(R.id.tagContainer, 11);
        sViewsWithIds.put(R.id.customTagAnchor, 12);
        sViewsWithIds.put(R.id.comingToEndTagAnchor, 13);
        sViewsWithIds.put(R.id.labelTitlePeriod, 14);
        sViewsWithIds.put(R.id.feedback, 15);
    }
    public CouponCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private CouponCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order; bindings[15] and
        // bindings[10] are located here but executeBindings never touches them.
        super(bindingComponent, root, 
        (LDICheckBox) bindings[6]
        ,(LDIStatus) bindings[2]
        ,(LDILabelBlue) bindings[1]
        ,(View) bindings[15]
        ,(LDIImageView) bindings[10]
        ,(LDIStatus) bindings[3]
        ,(LDITextView) bindings[4]
        ,(LDITextView) bindings[5]
        );
        this.checkBox.setTag(null);
        this.status.setTag(null);
        this.labelBlue.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusBadge.setTag(null);
        this.titleText.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so a card with no item yet still gets its
        // views written.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so a setItem during the pass schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int itemComingToEndTagVisibility = 0;
        boolean itemChecked = false;
        java.lang.String itemExpirationDateUiModelExpirationDate = null;
        jp.co.lorrovia.presentation.view.HideableTextUiModel itemCustomTag = null;
        java.lang.String itemCouponName = null;
        int itemNewTagVisibility = 0;
        // The item is read once into a local, so one pass uses a single item even if setItem runs
        // meanwhile.
        jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemUiModel item = mItem;
        jp.co.lorrovia.presentation.scenes.coupon.detail.ExpirationDateUiModel itemExpirationDateUiModel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the check box stays unchecked and both tag visibilities stay 0
                // (View.VISIBLE).
                if (item != null) {
                    itemComingToEndTagVisibility = item.getComingToEndTagVisibility();
                    itemChecked = item.getChecked();
                    itemCustomTag = item.getCustomTag();
                    itemCouponName = item.getCouponName();
                    itemNewTagVisibility = item.getNewTagVisibility();
                    itemExpirationDateUiModel = item.getExpirationDateUiModel();
                }
                // Checked separately because the date model can be null even when the item is not;
                // then the caption gets null text.
                if (itemExpirationDateUiModel != null) {
                    itemExpirationDateUiModelExpirationDate = itemExpirationDateUiModel.getExpirationDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // CompoundButtonBindingAdapter.setChecked only calls setChecked when the state
            // differs, so rebinding the same value does not fire the check listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
            this.status.setVisibility(itemNewTagVisibility);
            jp.co.lorrovia.presentation.view.HideableTextUiModel.TextBindingAdapters.bindText(this.labelBlue, itemCustomTag);
            this.statusBadge.setVisibility(itemComingToEndTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemCouponName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, itemExpirationDateUiModelExpirationDate);
        }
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
            // Only variable id 52 is handled; any other id returns false.
            if (52 == variableId) {
                setItem((jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemUiModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemUiModel Item) {
        // The item is stored before its dirty bit is set so the scheduled pass sees it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any set bit with 0x2; since both bits trigger the same full write,
                // nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
