/*
 * Binds the tutorial screen's title and subtitle to two LiveData on the view model, each holding
 * an Event that wraps a CharSequence. setViewModel marks bit 0x4. executeBindings then fetches
 * both LiveData, registers them in observer slots 0 and 1, reads each Event's getContent() result
 * and sets the text. Later emissions arrive through onFieldChange, which marks bit 0x1 for the
 * title or 0x2 for the subtitle, so the next pass rewrites only that view.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UnstaffedTutorialBinding3 extends UnstaffedTutorialBinding2 {

    /**
     * Views that carry only a layout id, in slots 3 to 19. Slot 19 is the highest, so mapBindings
     * is given 20 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgTutorial, 3);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guideFrame, 4);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelUnavailable, 5);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgTabacco, 6);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgDrink, 7);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgPhoto, 8);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgStorage, 9);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgTicket, 10);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgDelivery, 11);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelTabacco, 12);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelDrink, 13);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.label_photo, 14);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelStorage, 15);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelTicket, 16);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelDelivery, 17);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guideline2, 18);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guideline7, 19);
    }

    public UnstaffedTutorialBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private UnstaffedTutorialBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts fix each slot's view type and must follow the superclass parameter order; a layout
        // that disagrees fails here with ClassCastException.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both 0xd and 0xe, so the first pass reads both texts.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false and changes nothing; a value of another type throws
        // ClassCastException.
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
        // Bit 0x4 is in both masks, so replacing the view model fetches both LiveData again and
        // re-points both observer slots.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is step2Text1 and slot 1 is step2Text2, matching the registrations in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStep2Text1((androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>>) object, fieldId);
            case 1 :
                return onChangeViewModelStep2Text2((androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStep2Text1(androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>> ViewModelStep2Text1, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1 and returns true; any other fieldId changes nothing.
            case 0:
            {
                synchronized(this) {
                            mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return result;
    }
    private boolean onChangeViewModelStep2Text2(androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>> ViewModelStep2Text2, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                            mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        // The bits are taken and cleared under the lock, so an emission that arrives mid-pass sets
        // its bit again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelStep2Text2Content = null;
        jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel viewModel = mViewModel;
        jp.co.lorrovia.utils.Event<java.lang.CharSequence> viewModelStep2Text1GetValue = null;
        androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>> viewModelStep2Text1 = null;
        jp.co.lorrovia.utils.Event<java.lang.CharSequence> viewModelStep2Text2GetValue = null;
        androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>> viewModelStep2Text2 = null;
        java.lang.CharSequence viewModelStep2Text1Content = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.step2Text1
                    viewModelStep2Text1 = viewModel.getStep2Text1();
                }
                // Registered even when the LiveData is null, so slot 0 always follows the current
                // step2Text1 LiveData.
                updateLiveDataRegistration(0, viewModelStep2Text1);

                if (viewModelStep2Text1 != null) {
                    // read viewModel.step2Text1.getValue()
                    viewModelStep2Text1GetValue = viewModelStep2Text1.getValue();
                }

                // A null view model, LiveData or Event leaves the content null, and setText then
                // receives null for the title.
                if (viewModelStep2Text1GetValue != null) {
                    // read viewModel.step2Text1.getValue().content
                    viewModelStep2Text1Content = viewModelStep2Text1GetValue.getContent();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.step2Text2
                    viewModelStep2Text2 = viewModel.getStep2Text2();
                }
                updateLiveDataRegistration(1, viewModelStep2Text2);

                if (viewModelStep2Text2 != null) {
                    // read viewModel.step2Text2.getValue()
                    viewModelStep2Text2GetValue = viewModelStep2Text2.getValue();
                }

                // The subtitle follows the same null chain as the title: any missing link leaves
                // the content null.
                if (viewModelStep2Text2GetValue != null) {
                    // read viewModel.step2Text2.getValue().content
                    viewModelStep2Text2Content = viewModelStep2Text2GetValue.getContent();
                }
            }
        }
        // Example: a step2Text2 emission sets bit 0x2. The 0xe test passes and 0xd fails, so only
        // subtitleText is rewritten.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelStep2Text2Content);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelStep2Text1Content);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getStep2Text1()
        flag 1 (0x2L): viewModel.getStep2Text2()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
