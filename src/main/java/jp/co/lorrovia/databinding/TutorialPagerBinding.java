/*
 * Wires the next button of a tutorial pager to a MyBoxTutorialViewModel: a click calls
 * markTutorialSeen on whichever view model is set at that moment. The constructor passes the
 * button, the root, the page indicator and the ViewPager to the parent, builds the single click
 * listener and queues a bind. executeBindings attaches the listener only when the invalidate-all
 * bit 0x2 is present. setViewModel raises 0x1, which binds nothing, because the click reads
 * mViewModel at click time.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TutorialPagerBinding extends jp.co.lorrovia.databinding.MyBoxTutorialBinding implements callback.ClickListener.ClickListenerHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The button sits in slot 1 without an id mapping, so the mapped ids take slots 2 and 3 of
        // a four-slot array.
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.indicator, 2);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.pager, 3);
    }
    // listeners
    @Nullable
    public final callback.ClickListener mCallback1;

    public TutorialPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TutorialPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickListener(this, 1);
        // The listener exists before invalidateAll, so the first bind attaches it; source id 1 is
        // the only one created.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
}

    @Override
    public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
}
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.mybox.tutorial.MyBoxTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.mybox.tutorial.MyBoxTutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view reads the view model during binding, so this flag leads to an empty pass.
            // Clicks still see the new model because they read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the pass from the constructor or from a later invalidateAll attaches the listener,
        // so it is set once per invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.nextButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.co.lorrovia.presentation.scenes.mybox.tutorial.MyBoxTutorialViewModel viewModel = mViewModel;


        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked, since only one listener exists; a click before any view model
        // is set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.markTutorialSeen();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
