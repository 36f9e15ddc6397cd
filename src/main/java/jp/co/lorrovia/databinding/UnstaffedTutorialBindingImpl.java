/*
 * Binds a tutorial screen's two text views to two LiveData properties of its view model, each
 * wrapping a CharSequence in an Event. The view model setter and each LiveData observer only set a
 * bit in mDirtyFlags. executeBindings then reads each LiveData whose bit group is dirty, registers
 * it for observation, and unwraps its value and content. Slot 0 and bit 0x1 belong to step1Text1,
 * and slot 1 and bit 0x2 belong to step1Text2, so a change to one LiveData reloads only its own
 * text.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

/**
 * Binds two LiveData of Event<java.lang.CharSequence> from the tutorial view model to the title and
 * description texts.
 */
public class UnstaffedTutorialBindingImpl extends UnstaffedTutorialBinding  {

    /**
     * Only the image view is mapped by id; no expression updates it, and it is not passed to the
     * superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgTutorial, 3);
    }

    public UnstaffedTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root at 0, the two texts at 1 and 2, and the image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private UnstaffedTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 lies in both masks 0xd and 0xe, so a full invalidation reloads both texts.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 is in both 0xd and 0xe, so a new view model re-reads and re-registers both LiveData and
     * refreshes both texts.
     */
    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These local ids match the slots given to updateLiveDataRegistration in
                // executeBindings: 0 for step1Text1 and 1 for step1Text2.
                return onChangeViewModelStep1Text1((androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>>) object, fieldId);
            case 1 :
                return onChangeViewModelStep1Text2((androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStep1Text1(androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>> ViewModelStep1Text1, int fieldId) {
        // fieldId 0 means the LiveData's value changed; any other fieldId returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStep1Text2(androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>> ViewModelStep1Text2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>> viewModelStep1Text1 = null;
        jp.co.lorrovia.utils.Event2 viewModelStep1Text1GetValue = null;
        jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel viewModel = mViewModel;
        jp.co.lorrovia.utils.Event2 viewModelStep1Text2GetValue = null;
        androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>> viewModelStep1Text2 = null;
        java.lang.CharSequence viewModelStep1Text2GetValueContent = null;
        java.lang.CharSequence viewModelStep1Text1GetValueContent = null;

        // 0xf is the union of both masks, so this outer test skips every read only when no flag is
        // set.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x1 | 0x4 | 0x8; for example, a new step1Text2 value sets only 0x2, and
                // 0x2 & 0xd = 0, so step1Text1 is neither re-read nor re-registered.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.step1Text1
                            viewModelStep1Text1 = viewModel.getStep1Text1();
                        }
                        // Called before the null checks, so a null view model or LiveData drops
                        // the previous observer in slot 0.
                        updateLiveDataRegistration(0, viewModelStep1Text1);

                        if (viewModelStep1Text1 != null) {
                            // read viewModel.step1Text1.getValue()
                            viewModelStep1Text1GetValue = viewModelStep1Text1.getValue();
                        }

                        // With no Event present, the content stays null and the text view is given
                        // null text.
                        if (viewModelStep1Text1GetValue != null) {
                            // read viewModel.step1Text1.getValue().content
                            viewModelStep1Text1GetValueContent = (java.lang.CharSequence) viewModelStep1Text1GetValue.getContent();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.step1Text2
                            viewModelStep1Text2 = viewModel.getStep1Text2();
                        }
                        updateLiveDataRegistration(1, viewModelStep1Text2);

                        if (viewModelStep1Text2 != null) {
                            // read viewModel.step1Text2.getValue()
                            viewModelStep1Text2GetValue = viewModelStep1Text2.getValue();
                        }

                        if (viewModelStep1Text2GetValue != null) {
                            // read viewModel.step1Text2.getValue().content
                            viewModelStep1Text2GetValueContent = (java.lang.CharSequence) viewModelStep1Text2GetValue.getContent();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // titleText shows the content of step1Text2, and descriptionText below shows
            // step1Text1, each guarded by its own mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelStep1Text2GetValueContent);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelStep1Text1GetValueContent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getStep1Text1()
        flag 1 (0x2L): viewModel.getStep1Text2()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
