/*
 * Binds a web page screen. The screen has an app bar with navigation and close buttons, a title, a
 * history group, a bottom button, a progress bar, and a swipe-refresh layout that includes a
 * web-view layout bound as WebProgressBinding. The include's changes set bit 1 through
 * onFieldChange, and invalidateAll sets bit 2 and invalidates the include. executeBindings writes
 * no views of its own: it clears the word and runs the include's pending bindings, and
 * hasPendingBindings also counts the include.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class WebViewPageBinding extends RefreshListBinding {

    /**
     * The swipe-refresh layout at slot 1 includes include_webview, whose binding goes to slot 2;
     * 15 slots cover indices 0 to 14.
     */
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Bit 2 asks for a full pass, and bit 1 records a change in includeWebView. -1 keeps every
     * bit dirty until invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(15);
        includes.setIncludes(1,
                new String[]{"include_webview"},
                new int[]{2},
                new int[]{R.layout.include_webview});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBar, 3);
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.btnWebBack, 5);
        viewIds.put(R.id.btnWebNext, 6);
        viewIds.put(R.id.btnBack, 7);
        viewIds.put(R.id.btnCloseLeft, 8);
        viewIds.put(R.id.barrierButtons, 9);
        viewIds.put(R.id.headerTitle, 10);
        viewIds.put(R.id.btnClose, 11);
        viewIds.put(R.id.groupHistoryUi, 12);
        viewIds.put(R.id.btnBottom, 13);
        viewIds.put(R.id.horizontalProgressBar, 14);
    }

    public WebViewPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }

    // Views are mapped once and shared by the rest of the construction.
    private WebViewPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 4 and 9 are resolved but not passed. Every other slot, including the include's
        // binding at 2, becomes a super field.
        super(bindingComponent, root,
                (AppBarLayout)bindings[3],
                (LDIImageView)bindings[7],
                (LDIButtonFooter)bindings[13],
                (LDIImageView)bindings[11],
                (LDIImageView)bindings[8],
                (LDIImageView)bindings[5],
                (LDIImageView)bindings[6],
                (Group)bindings[12],
                (LDITextView)bindings[10],
                (ProgressBar)bindings[14],
                (WebProgressBinding)bindings[2],
                (SwipeRefreshLayout)bindings[1],
                (ConstraintLayout)bindings[0]);
        // Makes this binding the include's container, so its rebind requests route through this
        // binding.
        this.setContainedBinding(this.includeWebView);
        // Both views that carry inflation tags have them cleared before the root gets this
        // binding's tag.
        this.refreshLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Must follow super, which assigns the includeWebView that invalidateAll touches.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Drops the -1 start value to the full-pass bit alone.
            this.mDirtyFlags = 2;
        }

        // The include is invalidated too, so its own pass rebinds it.
        this.includeWebView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A clean page still reports pending work while the include has any.
        if (this.includeWebView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            // Local field 0 is the include; other ids are ignored.
            return this.onChangeIncludedContent((WebProgressBinding)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeIncludedContent(WebProgressBinding IncludedContent, int fieldId) {
        // Field 0 sets bit 1, and executeBindings clears the word without testing any bit.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-aware observation inside it follows
        // this binding's owner.
        this.includeWebView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // The include's bindings run even when this pass had nothing else to do, so its changes
        // still reach the screen.
        executeBindingsOn(this.includeWebView);
    }
}
