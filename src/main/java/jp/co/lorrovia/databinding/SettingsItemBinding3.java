/*
 * Binds one settings row to a SettingsFragment.MenuItem: the item's detail goes to textTitle, its
 * title to textSubtitle, and its action decides whether contentView is shown and clickable.
 * setSettingsItem and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings
 * later snapshots and clears those bits under the object lock and applies values only when bit 0x1
 * or 0x2 is set. The constructor maps seven views and calls invalidateAll, so the first pass binds
 * everything.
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

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.settings.ItemClickListener;
import jp.co.lorrovia.presentation.scenes.settings.SettingsFragment;
import jp.co.lorrovia.presentation.view.ViewBindingAdapters;
import jp.co.evtevan.jetpack.ui.widget.LDIDivider;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SettingsItemBinding3 extends SettingsItemBinding2 {
    /**
     * Views that carry an id but no expression, mapped to the binding slots 4 to 6 that
     * mapBindings fills for them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.web_icon, 4);
        sViewsWithIds.put(R.id.imageView_list_arrow, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    @NonNull
    public final View contentView;

    public SettingsItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects seven views into an array, slot 0 being the root ConstraintLayout
        // and slots 1 to 3 the tagged text views and content view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SettingsItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LDIImageView) bindings[5], (LDITextView) bindings[2], (LDITextView) bindings[1], (LDIImageView) bindings[4]);
        // the divider is only type-checked, it is not bound
        LDIDivider divider = (LDIDivider) bindings[6];
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentView = (View) bindings[3];
        this.contentView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, replacing them with 0x2 so
        // that the first executeBindings applies all values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter call made during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsFragment.MenuItem settingsItem = mSettingsItem;
        int textTitleVisibility = 0;
        ItemClickListener settingsItemClickListener = null;
        String settingsItemDetail = null;
        String settingsItemTitle;
        int contentViewVisibility;

        // Bit 0x1 marks a new settings item and 0x2 a full invalidation; either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean settingsItemActionNotNull;
            if (settingsItem != null) {
                // read settingsItem.action
                Function1<SettingsFragment.MenuItem, Unit> settingsItemAction = settingsItem.getAction();
                if (settingsItemAction != null) {
                    // A listener is created only when the item has an action, and it wraps the
                    // whole item.
                    settingsItemClickListener = new ItemClickListener(settingsItem);
                }
                // read settingsItem.title
                settingsItemTitle = settingsItem.getTitle();
                // read (settingsItem.action) != (null)
                settingsItemActionNotNull = (settingsItemAction) != (null);
                // read settingsItem.detail
                settingsItemDetail = settingsItem.getDetail();
            } else {
                // With no item, contentView ends up GONE, its click listener is null, and both
                // texts are set to null.
                settingsItemActionNotNull = false;
                settingsItemClickListener = null;
                settingsItemTitle = null;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (settingsItemActionNotNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read settingsItem.action != null ? View.VISIBLE : View.GONE
            contentViewVisibility = ((settingsItemActionNotNull) ? (0) : (8));
            // read settingsItem.detail != null ? settingsItem.detail.isEmpty() : false
            boolean settingsItemDetailEmpty;
            // Example: a detail of "" gives true and hides textTitle; a null detail or "abc" gives
            // false and keeps it visible.
            if (settingsItemDetail != null) {
                settingsItemDetailEmpty = settingsItemDetail.isEmpty();
            } else {
                settingsItemDetailEmpty = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (settingsItemDetailEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // an empty detail hides its text view
            if (settingsItemDetailEmpty) {
                textTitleVisibility = 8;
            }
        } else {
            contentViewVisibility = 0;
            settingsItemClickListener = null;
            settingsItemTitle = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Trace: an action with detail "abc" leaves both views visible with a click listener;
            // a null action sets contentView to GONE with no listener.
            TextViewBindingAdapter.setText(this.textTitle, settingsItemDetail);
            this.textTitle.setVisibility(textTitleVisibility);
            TextViewBindingAdapter.setText(this.textSubtitle, settingsItemTitle);
            this.contentView.setVisibility(contentViewVisibility);
            ViewBindingAdapters.bindOnSafeClick(settingsItemClickListener, this.contentView);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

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
        // 22 is the same variable id that setSettingsItem notifies; any other id returns false,
        // telling the caller this binding has no such variable.
        if (22 == variableId) {
            setSettingsItem((SettingsFragment.MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSettingsItem(@Nullable SettingsFragment.MenuItem SettingsItem) {
        this.mSettingsItem = SettingsItem;
        synchronized(this) {
            // Bit 0x1 is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // Only a rebind is requested, so the views change on a later executeBindings pass rather
        // than inside this call.
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced by 0x2, which still falls inside
                // the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
