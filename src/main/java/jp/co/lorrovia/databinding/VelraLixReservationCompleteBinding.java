/*
 * Binds a reservation-complete screen whose container includes the same row layout twice, exposing
 * the two row bindings as leftPanel and rightPanel of DualPanelBinding. Bit 4 requests a full
 * pass, and bits 1 and 2 record field-0 changes reported by the left and right rows. invalidateAll
 * resets the word and invalidates both rows; hasPendingBindings checks this binding, then the left
 * row, then the right. executeBindings fills both rows with fixed drawable and string resources
 * only on a full pass, then always runs each row's pending bindings, left before right.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class VelraLixReservationCompleteBinding extends DualPanelBinding {

    /**
     * The include sits in slot 1, the container, and its two copies land in slots 2 and 3; 12
     * slots cover indices 0 to 11.
     */
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;

    public long mDirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(12);
        // Both entries name the same layout, so each becomes its own BadgeTextBinding instance.
        includes.setIncludes(1,
                new String[]{"include_click_and_collect_reservation_row_item", "include_click_and_collect_reservation_row_item"},
                new int[]{2, 3},
                new int[]{R.layout.include_click_and_collect_reservation_row_item, R.layout.include_click_and_collect_reservation_row_item});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imgLogo, 4);
        viewIds.put(R.id.labelThanks, 5);
        viewIds.put(R.id.divider, 6);
        viewIds.put(R.id.imgPushSettingNotification, 7);
        viewIds.put(R.id.labelNotification, 8);
        viewIds.put(R.id.spaceBottom, 9);
        viewIds.put(R.id.bottomButtonView, 10);
        viewIds.put(R.id.btnShowTop, 11);
    }

    public VelraLixReservationCompleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    // Views are mapped once and shared by the rest of the construction.
    private VelraLixReservationCompleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Super receives the rows in slots 2 and 3, the button text at 11, the card at 7 and the
        // container at 1; the other mapped views are resolved but not passed on.
        super(bindingComponent, root,
                (BadgeTextBinding) bindings[2], (LDITextView) bindings[11], (BadgeTextBinding) bindings[3], (LDICardView) bindings[7], (ConstraintLayout) bindings[1]);
        // Both rows are contained, so their rebind requests route through this binding.
        this.setContainedBinding(this.leftPanel);
        this.setContainedBinding(this.rightPanel);
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets 4 alone: a full pass is wanted, and the per-row change bits are reset.
            this.mDirtyFlags = 4;
        }

        this.leftPanel.invalidateAll();
        this.rightPanel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The right row is checked only when the left one is clean.
        if (this.leftPanel.hasPendingBindings()) {
            return true;
        } else {
            return this.rightPanel.hasPendingBindings() || false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the left row and 1 the right row, matching the bit that each handler
        // sets.
        switch(localFieldId) {
        case 0:
            return this.onChangeLeftPanel((BadgeTextBinding)object, fieldId);
        case 1:
            return this.onChangeRightPanel((BadgeTextBinding)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeLeftPanel(BadgeTextBinding LeftPanel, int fieldId) {
        // Example: the left row reporting field 0 turns 4 into 5 and returns true; any other field
        // leaves the word alone.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeRightPanel(BadgeTextBinding RightPanel, int fieldId) {
        // Same rule as the left row, with bit 2: a word of 4 becomes 6.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.leftPanel.setLifecycleOwner(lifecycleOwner);
        this.rightPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: a word of 5 gives 5 & 4 = 4, so the rows are filled; a word of 3 from row
        // changes alone gives 0, and only the executeBindingsOn calls run.
        if ((dirtyFlags & 4L) != 0L) {
            // Drawable resource ids go into the badge setters as plain ints.
            this.leftPanel.setBadgeColor(R.drawable.bg_click_and_collect_reservation_complete_contents_top);
            this.leftPanel.setBadgeTextColor(R.drawable.ic_common_calendar_plus);
            this.leftPanel.setShowBadge(true);
            // Strings are loaded through the root's Resources at bind time, so they follow the
            // current configuration.
            String titleString = this.getRoot().getResources().getString(R.string.click_and_collect_reservation_complete_label_notification_add_calendar);
            this.leftPanel.setTitle(titleString);
            String subtitleString = this.getRoot().getResources().getString(R.string.click_and_collect_reservation_complete_label_add_calendar);
            this.leftPanel.setSubtitle(subtitleString);
            this.rightPanel.setBadgeColor(R.drawable.bg_click_and_collect_reservation_complete_contents_bottom);
            this.rightPanel.setBadgeTextColor(R.drawable.ic_header_reservation);
            // The right row's badge is hidden, and subtitleString is reused for its text.
            this.rightPanel.setShowBadge(false);
            subtitleString = this.getRoot().getResources().getString(R.string.click_and_collect_reservation_complete_label_confirm_reservation_list);
            this.rightPanel.setSubtitle(subtitleString);
        }

        // Each row runs its own pending bindings after the values above, so they apply in this
        // same pass.
        executeBindingsOn(this.leftPanel);
        executeBindingsOn(this.rightPanel);
    }
}
