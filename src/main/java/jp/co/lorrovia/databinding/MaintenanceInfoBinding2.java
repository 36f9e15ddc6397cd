/*
 * Binds a MaintenanceInfo entity to two text views: the entity's message goes to titleView, and a
 * formatted start-to-end period goes to messageView. The constructor collects the views with
 * mapBindings, clears their tags and calls invalidateAll, which sets bit 0x2 and schedules a
 * rebind. setMaintenanceInfo, called directly or through setVariable with id 27, stores the entity
 * and sets bit 0x1. executeBindings copies and clears the flags under the object lock, then
 * rewrites both texts when either bit was set. Every read and write of mDirtyFlags goes through
 * synchronized(this).
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class MaintenanceInfoBinding2 extends MaintenanceInfoBinding  {

    /**
     * Places four id-only views in slots 3 to 6; slots 0 to 2 hold the root ScrollView and the two
     * LDITextView instances cast below.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.labelMaintenanceHeadline, 5);
        sViewsWithIds.put(R.id.labelMaintenance, 6);
    }

    public MaintenanceInfoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, covering indexes 0 to 6, so every index in sViewsWithIds and in
        // the casts stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * Passes slots 2 and 1 to the superclass and clears the tags on the root and both text views.
     * It then stores this binding on root and marks it dirty, so the first executeBindings fills
     * both texts.
     */
    private MaintenanceInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing into them. Bit 0x2 alone is enough, because
     * executeBindings tests the mask 0x3 and so also covers a pending 0x1.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from a setter or invalidateAll until the next executeBindings clears the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 27 and casts the value to MaintenanceInfo, so a value of another type throws
     * ClassCastException. Any other id returns false and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setMaintenanceInfo((jp.co.lorrovia.domain.scenes.coupon.entity.MaintenanceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock; only the flag update is synchronized. Observers of id
     * 27 are notified before the rebind is requested.
     */
    @Override
    public final void setMaintenanceInfo(@Nullable jp.co.lorrovia.domain.scenes.coupon.entity.MaintenanceInfo maintenanceInfo) {
        this.mMaintenanceInfo = maintenanceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so change callbacks never mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter running during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.domain.scenes.coupon.entity.MaintenanceInfo maintenanceInfo = mMaintenanceInfo;
        java.lang.String maintenanceInfoTitle = null;
        java.lang.String maintenancePeriod = null;

        // With a null entity both strings stay null, so both views are cleared instead of keeping
        // stale text.
        if ((dirtyFlags & 0x3L) != 0 && maintenanceInfo != null) {
                java.lang.String startDate = maintenanceInfo.getStart();
                java.lang.String formattedStart = null;
                if (startDate != null) {
                    // The pattern has year, month, day, weekday and hour:minute fields. A null
                    // start, or a null result from convertDateFormat, leaves formattedStart null.
                    formattedStart = jp.co.lorrovia.utils.DateHolder.DateTimeUtils.INSTANCE.convertDateFormat(startDate, "yyyy\u5e74M\u6708d\u65e5(E) HH:mm");
                }
                // The period reads "start\u301cend"; it stays empty unless both dates can be formatted
                if (formattedStart != null) {
                    java.lang.String endDate = maintenanceInfo.getEnd();
                    java.lang.String formattedEnd = null;
                    if (endDate != null) {
                        formattedEnd = jp.co.lorrovia.utils.DateHolder.DateTimeUtils.INSTANCE.convertDateFormat(endDate, "yyyy\u5e74M\u6708d\u65e5(E) HH:mm");
                    }
                    if (formattedEnd != null) {
                        // Example: a start that formats to S and an end that formats to E give S,
                        // the separator character, then E, with no spaces added.
                        maintenancePeriod = formattedStart + "\u301c" + formattedEnd;
                    } else {
                        maintenancePeriod = "";
                    }
                } else {
                    maintenancePeriod = "";
                }
                // titleView receives the entity's message; there is no separate title value.
                maintenanceInfoTitle = maintenanceInfo.getMessage();
        }
        // Uses the same mask as above, so the views are written whenever either bit was set,
        // including with nulls after the entity is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, maintenanceInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, maintenancePeriod);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): maintenanceInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
