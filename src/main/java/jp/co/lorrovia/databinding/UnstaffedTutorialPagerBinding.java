/*
 * Wires click handling for a tutorial screen's image and next button to a tutorial view model, and
 * binds no other data. The constructor creates two ClickListener objects with source ids 1 and 2,
 * and executeBindings attaches them during a full refresh. On a click, _internalCallbackOnClick
 * reads the current view model and passes the clicked view's id to selectPage. Because the model
 * is read at click time, setViewModel only records it and sets bit 0x1, which no view write
 * depends on.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickListener;
import jp.co.lorrovia.android.R;

public class UnstaffedTutorialPagerBinding extends UnstaffedTutorialBinding6 implements ClickListener.ClickListenerHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indicator, pager and footer have ids but no expressions. They take slots 3 to 5 of the
        // six-slot array, after the root at 0, the image at 1 and the button at 2.
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.layout_footer, 5);
    }
    @Nullable
    public final ClickListener mCallback2;
    @Nullable
    public final ClickListener mCallback1;

    public UnstaffedTutorialPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private UnstaffedTutorialPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The root ConstraintLayout in slot 0 is passed as rootLayout along with the pager views.
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[1]
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.imageView.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // Both listeners are created before invalidateAll, so they exist when the first pass
        // attaches them.
        mCallback1 = new ClickListener(this, 1);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (54 == variableId) {
                setViewModel((jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set; executeBindings ignores it, since clicks read mViewModel
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the refresh bit 0x2 attaches listeners, and a view model change (0x1) leaves them
        // in place. Example: after construction the flags are 0x2, so the first pass sets both
        // listeners; a later setViewModel gives 0x1 and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView.setOnClickListener(mCallback1);
            this.nextButton.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 matches mCallback1 on the image and id 2 matches mCallback2 on the next
        // button; both cases do the same thing.
        switch(sourceId) {
            case 1: {
                jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click with no view model set, or with a null view, does nothing.
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


                    // The clicked view's own id is passed, so selectPage can tell the image from
                    // the next button.
                    viewModel.selectPage(callbackArg_0.getId());
                }
                break;
            }
            case 2: {
                jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {


                    viewModel.selectPage(callbackArg_0.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
