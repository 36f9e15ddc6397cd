/*
 * Binds a home alert item's title and start date into a card layout. setAlertItem stores the model
 * and marks bit 0x1, and invalidateAll marks bit 0x2. Each then requests a rebind, so
 * executeBindings later copies the two strings into the text views. All flag reads and writes go
 * through the object's lock, and the views are touched only inside executeBindings. The
 * constructor maps the layout's views into a five-slot array, hands them to the parent's fields
 * and queues a first full bind.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.home.alert.HomeAlertItemUiModel;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class AlertCardBinding extends HomeAlertBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills, so the views found by id
     * land at indexes 3 and 4.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Bit set of pending changes. The constructor's invalidateAll replaces the initial -1 with 2
     * before any bind runs.
     */
    public long dirtyFlags = -1;

    static {
        AlertCardBinding.viewIds.put(R.id.bgCardAlert, 3);
        AlertCardBinding.viewIds.put(R.id.txtDetail, 4);
    }

    public AlertCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, AlertCardBinding.viewIds));
    }

    private AlertCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view,
            final Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[3], (LDICardView) bindings[0],
                (LDITextView) bindings[2], (LDITextView) bindings[4], (LDITextView) bindings[1]);
        // Clears the tags that mapBindings used to find these views once they have been mapped.
        this.card.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.dateText.setTag((Object)null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Flags are read and zeroed under the lock. A setAlertItem that arrives during the pass
        // then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final HomeAlertItemUiModel alertItem = this.mAlertItem;
        // Either bit (0x1 item changed, 0x2 full invalidation) makes both texts be rewritten.
        // After construction the flags are 2, and 2 & 3 = 2, so the texts are set even with no
        // item.
        final long n = dirtyFlags & 0x3L;
        String startDate = null;
        String title = null;
        if (n != 0L) {
            // A null item leaves both strings null, so the texts are cleared rather than kept.
            if (alertItem != null) {
                startDate = alertItem.startDate;
                title = alertItem.title;
            }
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.dateText, startDate);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Only variable id 52 is handled, the same id that setAlertItem announces through
        // notifyPropertyChanged. Any other id returns false.
        if (52 == n) {
            this.setAlertItem((HomeAlertItemUiModel)o);
            return true;
        }
        return false;
    }

    @Override
    public final void setAlertItem(@Nullable final HomeAlertItemUiModel alertItem) {
        this.mAlertItem = alertItem;
        synchronized (this) {
            // The bit is ORed in rather than assigned, so a pending full invalidation (0x2) is
            // kept.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }
}
