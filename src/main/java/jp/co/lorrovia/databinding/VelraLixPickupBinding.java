/*
 * Binds a cart pickup form model to a checkbox, a group's visibility and a store-name text,
 * accepting only variable id 10. setViewModel stores the model and sets bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears both bits, reads the three properties once, and
 * writes them in one block. Most mapped views, including the date and time lists, carry no
 * expressions and are passed to the parent only as references.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class VelraLixPickupBinding extends CartProductsBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These twelve expression-free views take slots 4 to 15. Slots 0 to 3 are the root, the
        // store text, the group and the checkbox.
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.labelDate, 6);
        sViewsWithIds.put(R.id.labelDateRequired, 7);
        sViewsWithIds.put(R.id.recyclerViewDate, 8);
        sViewsWithIds.put(R.id.labelTime, 9);
        sViewsWithIds.put(R.id.labelTimeRequired, 10);
        sViewsWithIds.put(R.id.recyclerViewTime, 11);
        sViewsWithIds.put(R.id.labelStore, 12);
        sViewsWithIds.put(R.id.dividerAboveTxtStore, 13);
        sViewsWithIds.put(R.id.labelMyStoreRegister, 14);
        sViewsWithIds.put(R.id.labelStoreNotice, 15);
    }

    public VelraLixPickupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Sixteen slots: four bound views plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private VelraLixPickupBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Parent argument order differs from slot order: checkbox 3, root 0, group 2, date list 8,
        // time list 11, text 1.
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.widget.LDICheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView) bindings[1]
            );
        this.checkBox.setTag(null);
        this.group.setTag(null);
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Refresh bit 0x2 replaces the all-ones initial value, so the first pass writes
                // all three views.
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
            if (10 == variableId) {
                setViewModel((jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormUiModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormUiModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under id 10 before the rebind is scheduled.
        notifyPropertyChanged(10);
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
        jp.co.lorrovia.presentation.view.TextUiModel viewModelStoreName = null;
        int viewModelMyStoreRegisterVisibility = 0;
        boolean viewModelChecked = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a setViewModel made during the pass for the next one.
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormUiModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stand: store name null, visibility 0
                // (View.VISIBLE) and unchecked.
                if (viewModel != null) {
                    // read viewModel.storeName
                    viewModelStoreName = viewModel.getStoreName();
                    // read viewModel.myStoreRegisterVisibility
                    viewModelMyStoreRegisterVisibility = viewModel.getMyStoreRegisterVisibility();
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
        }
        // Either bit writes all three views together, so a new model never leaves one of them
        // stale.
        if ((dirtyFlags & 0x3L) != 0) {

            // The library adapter changes the checkbox only when its state differs, which avoids
            // firing check listeners for an unchanged value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelChecked);
            // A ConstraintLayout Group applies this visibility to each view it references, so they
            // show or hide together.
            this.group.setVisibility(viewModelMyStoreRegisterVisibility);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.emptyText, viewModelStoreName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
