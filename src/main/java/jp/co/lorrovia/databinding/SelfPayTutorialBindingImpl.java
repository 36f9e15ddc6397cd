/*
 * Binds the self-pay tutorial screen to its view model, which is only used when a click arrives.
 * The image view and the next button each get a ClickListener that calls back into
 * _internalCallbackOnClick, which posts the clicked view's id to the view model. The dirty bits
 * are shared state guarded by the object lock: 0x1 records a new view model and 0x2 a full
 * invalidation. executeBindings only acts on 0x2, where it attaches the listeners, so replacing
 * the view model needs no rebinding because the callbacks read the field at click time.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelfPayTutorialBindingImpl extends SelfPayTutorialBinding implements callback.ClickListener.ClickListenerHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.indicator, 3);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.pager, 4);
    }
    /**
     * Bits: 0x1 is set after setViewModel and 0x2 after invalidateAll. The constructor overwrites
     * the initial all-ones value.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final callback.ClickListener mCallback1;
    @Nullable
    public final callback.ClickListener mCallback2;

    public SelfPayTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SelfPayTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[1]
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.imageView.setTag(null);
        this.nextButton.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll so they exist when the first
        // executeBindings attaches them. The ids 1 and 2 match the cases in
        // _internalCallbackOnClick.
        mCallback1 = new callback.ClickListener(this, 1);
        mCallback2 = new callback.ClickListener(this, 2);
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
        // Only variable id 54 is accepted, and any other id returns false and leaves the view
        // model unchanged.
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.selfpay.tutorial.viewmodel.SelfPayTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.selfpay.tutorial.viewmodel.SelfPayTutorialViewModel ViewModel) {
        this.mTutorialViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x1 keeps hasPendingBindings true until the next executeBindings, although
            // that pass only rebinds on 0x2.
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
        // Example: after invalidateAll the snapshot is 0x2, so the listeners are attached. After
        // only setViewModel it is 0x1, and nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView.setOnClickListener(mCallback1);
            this.nextButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // tutorialViewModel
        jp.co.lorrovia.presentation.scenes.selfpay.tutorial.viewmodel.SelfPayTutorialViewModel tutorialViewModel = this.mTutorialViewModel;
        // tutorialViewModel != null
        boolean tutorialViewModelJavaLangObjectNull = false;



        // The view model was read once into a local above. For either source, a click is dropped
        // when the view model or the view is null, and any other sourceId does nothing.
        switch(sourceId) {
            case 1: {
                tutorialViewModelJavaLangObjectNull = (tutorialViewModel) != (null);
                if (tutorialViewModelJavaLangObjectNull) {
                    if (view != null) {
                        tutorialViewModel.postSelectedIndex(view.getId());
                    }
                }
                break;
            }
            case 2: {
                tutorialViewModelJavaLangObjectNull = (tutorialViewModel) != (null);
                if (tutorialViewModelJavaLangObjectNull) {
                    if (view != null) {
                        tutorialViewModel.postSelectedIndex(view.getId());
                    }
                }
                break;
            }
        }
    }
}
