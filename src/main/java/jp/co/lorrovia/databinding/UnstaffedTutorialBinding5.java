/*
 * Fills two text views of a tutorial screen from two LiveData streams on the view model, each
 * holding an Event whose content is the CharSequence shown. Setters and LiveData callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings then splits the work into two
 * independent paths, one per text, each gated by its own mask, so a change in one stream leaves
 * the other text view alone. The image and the second plain view are captured by id and not bound.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds titleText to step3Text2 and descriptionText to step3Text1, both LiveData of
 * Event<java.lang.CharSequence>. Dirty bits: 0x1 step3Text2 value, 0x2 step3Text1 value, 0x4 view model
 * replaced, 0x8 full rebind.
 */
@SuppressWarnings("all")
public class UnstaffedTutorialBinding5 extends jp.co.lorrovia.databinding.UnstaffedTutorialBinding4 {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image and view2 have no binding tags and take slots 3 and 4; slot 0 is the root and
        // slots 1 and 2 are the two text views.
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgTutorial, 3);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.view2, 4);
    }
    public long mDirtyFlags = -1L;

    public UnstaffedTutorialBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private UnstaffedTutorialBinding5(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2], (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Queues the first full bind so both texts are filled before either LiveData emits.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which is contained in both 0xd and 0xe, so a
                // full rebind runs both paths.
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only id 54 is accepted; it matches the id announced in setViewModel.
            if (54 == variableId) {
                setViewModel((jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // A new view model sets 0x4, which is also covered by both masks, so both LiveData
            // objects are fetched again and re-observed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is step3Text2 and field 1 is step3Text1, matching the indices passed to
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStep3Text2(((androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>>) object), fieldId);
            case 1 :
                return onChangeViewModelStep3Text1(((androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStep3Text2(androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>> ViewModelStep3Text2, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks bit 0x1; returning true requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStep3Text1(androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>> ViewModelStep3Text1, int fieldId) {
        // Follows the same rule for the second stream, marking bit 0x2.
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
        // Snapshot and clear under the lock, so a value that arrives mid-update sets new bits and
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>> viewModelStep3Text2 = null;
        java.lang.CharSequence viewModelStep3Text2GetContent = null;
        androidx.lifecycle.LiveData<jp.co.lorrovia.utils.Event<java.lang.CharSequence>> viewModelStep3Text1 = null;
        java.lang.CharSequence viewModelStep3Text1GetContent = null;
        jp.co.lorrovia.utils.Event<java.lang.CharSequence> viewModelStep3Text2EventValue = null;
        jp.co.lorrovia.utils.Event<java.lang.CharSequence> viewModelStep3Text1EventValue = null;

        // 0xd is 0x1|0x4|0x8, so this path runs for a step3Text2 change, a new view model or a
        // full rebind, but not for a change in step3Text1 alone.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.step3Text2
                    viewModelStep3Text2 = viewModel.getStep3Text2();
                }
                // Called even with null, so local field 0 always observes the current view model's
                // LiveData.
                updateLiveDataRegistration(0, viewModelStep3Text2);


                if (viewModelStep3Text2 != null) {
                    // read viewModel.step3Text2.getValue()
                    viewModelStep3Text2EventValue = viewModelStep3Text2.getValue();
                }


                // A missing view model, LiveData or Event leaves the content null, and that null
                // is what setText then receives.
                if (viewModelStep3Text2EventValue != null) {
                    // read viewModel.step3Text2.getValue().content
                    viewModelStep3Text2GetContent = viewModelStep3Text2EventValue.getContent();
                }
        }
        // 0xe is 0x2|0x4|0x8. Example: when step3Text1 emits, dirtyFlags is 0x2; 0x2 & 0xd is 0,
        // so the first path and titleText are skipped, while 0x2 & 0xe is 2, so only
        // descriptionText is updated.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.step3Text1
                    viewModelStep3Text1 = viewModel.getStep3Text1();
                }
                updateLiveDataRegistration(1, viewModelStep3Text1);


                if (viewModelStep3Text1 != null) {
                    // read viewModel.step3Text1.getValue()
                    viewModelStep3Text1EventValue = viewModelStep3Text1.getValue();
                }


                if (viewModelStep3Text1EventValue != null) {
                    // read viewModel.step3Text1.getValue().content
                    viewModelStep3Text1GetContent = viewModelStep3Text1EventValue.getContent();
                }
        }
        // Uses the same mask as the read above, so setText is never called with content that was
        // not read in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelStep3Text2GetContent);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelStep3Text1GetContent);
        }
    }
}
