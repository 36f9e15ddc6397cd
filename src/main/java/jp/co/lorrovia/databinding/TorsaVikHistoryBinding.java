/*
 * Fills three text views from three string variables: footer, title and subtitle, each tracked by
 * its own dirty bit. A setter stores its value, sets its bit, announces the property change and
 * schedules a rebind. executeBindings then snapshots and clears the bits under the lock, and
 * updates only the views whose bit mask matches. Two of the views get text formatted from string
 * resources; the third gets the title as is. The constructor maps the views, clears their tags and
 * calls invalidateAll, so the first pass fills every view.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.lorrovia.android.R;

public class TorsaVikHistoryBinding extends TextTripleBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the labelAnnotationDelay id to slot 4 of the five slots given to mapBindings, so
        // that view is located by id rather than by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelAnnotationDelay, 4);
    }

    public TorsaVikHistoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five views from the root. Slots 0 to 3 are used below, and
        // slot 4 holds the view looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TorsaVikHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3]
            );
        // Clears the tags the layout used to mark these views for mapBindings, now that the views
        // are held in fields.
        this.footerView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so later lookups from the root view return this
        // instance.
        setRootTag(root);
        // Marks all views dirty, so the first executeBindings pass fills every text even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with only 0x8, the bit that every mask in executeBindings
                // includes. As a result, a full invalidate refreshes all three views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still needs updating.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here matches the one its setter passes to notifyPropertyChanged. An id that
        // matches none returns false, and the cast throws ClassCastException if the value is not a
        // String.
        if (34 == variableId) {
            setFooter((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFooter(@Nullable java.lang.String Footer) {
        // The value is stored before the bit is set, so a rebind that reads the flag sees the new
        // footer.
        this.mFooter = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before scheduling the rebind. The views themselves change
        // only when executeBindings runs.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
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
            // Reads and clears the flags in one locked step, so a setter running during this pass
            // sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String footer = mFooter;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        java.lang.String subtitleViewText = null;
        java.lang.String titleViewText = null;

        // Mask 0x9 is the footer bit plus the all bit. For example, after only setTitle the flags
        // are 0x2, which fails this test and the 0xc test but passes the 0xa test, so only
        // footerView changes.
        if ((dirtyFlags & 0x9L) != 0) {
            // The footer is passed as the format argument of the message resource, and the result
            // goes into subtitleView.
            subtitleViewText = this.subtitleView.getResources().getString(R.string.instant_win_history_message, footer);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The subtitle is passed as the format argument of the note resource, and the result
            // goes into titleView.
            titleViewText = this.titleView.getResources().getString(R.string.instant_win_history_note, subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // footerView receives the title unformatted, unlike the other two views.
            TextViewBindingAdapter.setText(this.footerView, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleViewText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewText);
        }
    }
    // dirty flags: 0x1 footer, 0x2 title, 0x4 subtitle, 0x8 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
