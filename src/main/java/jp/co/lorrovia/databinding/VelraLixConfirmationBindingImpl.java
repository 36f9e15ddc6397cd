/*
 * Binds a confirmation screen that embeds two included layouts, a pick-up-store section and a
 * recipient section, held as the child bindings firstSection and secondSection. Setting the
 * confirmation model sets bit 0x4. executeBindings then hands the model's pickUpStore and
 * recipient to the two children and writes the store's collectDatetime text into messageText.
 * Invalidation, pending checks, the lifecycle owner and every pass are forwarded to both children.
 * Changes reported by the children through onFieldChange set bits 0x1 and 0x2, which mark this
 * binding dirty without running its own update block.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.lorrovia.android.R;

public class VelraLixConfirmationBindingImpl extends ConfirmationBinding  {

    /**
     * Records for the root, index 0, which two layouts are included and the slots 2 and 3 their
     * bindings go into; 9 is the total slot count.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_click_and_collect_pick_up_store", "list_item_click_and_collect_recipient"},
            new int[] {2, 3},
            new int[] {jp.co.lorrovia.android.R.layout.list_item_click_and_collect_pick_up_store,
                jp.co.lorrovia.android.R.layout.list_item_click_and_collect_recipient});
        // The plain views take slots 4 to 8, after the root, messageText and the two included
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.labelCollectDatetime, 6);
        sViewsWithIds.put(R.id.dividerCollectDatetime, 7);
        sViewsWithIds.put(R.id.labelFormNotice, 8);
    }

    public VelraLixConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes makes mapBindings put child bindings, rather than plain views, into
        // slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VelraLixConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.lorrovia.databinding.VelraLixListBinding) bindings[2]
            , (jp.co.lorrovia.databinding.VelraLixCommonBinding) bindings[3]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Registers each child as contained by this binding, so a rebind the child requests is
        // routed to this binding.
        setContainedBinding(this.firstSection);
        setContainedBinding(this.secondSection);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so a full refresh redraws both sections as well as
        // messageText.
        firstSection.invalidateAll();
        secondSection.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts here, because the children are only executed from
        // this class's executeBindings.
        if (firstSection.hasPendingBindings()) {
            return true;
        }
        if (secondSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setConfirmationModel((jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationInputUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Forwarded so that LiveData in the included layouts is observed with the same owner as this
     * binding.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstSection.setLifecycleOwner(lifecycleOwner);
        secondSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 0x4 belongs to mask 0xc, the only mask that assigns the children's models and the message
     * text.
     */
    @Override
    public final void setConfirmationModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationInputUiModel confirmationModel) {
        this.mConfirmationModel = confirmationModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstSection((jp.co.lorrovia.databinding.VelraLixListBinding) object, fieldId);
            case 1 :
                return onChangeSecondSection((jp.co.lorrovia.databinding.VelraLixCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; that bit lies outside 0xc, so the resulting pass runs the
     * children without reassigning their models.
     */
    private boolean onChangeFirstSection(jp.co.lorrovia.databinding.VelraLixListBinding FirstSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondSection(jp.co.lorrovia.databinding.VelraLixCommonBinding SecondSection, int fieldId) {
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
        jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixPickUpStoreUiModel confirmationModelPickUpStore = null;
        jp.co.lorrovia.presentation.view.TextUiModel confirmationModelPickUpStoreCollectDatetime = null;
        jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationInputUiModel confirmationModel = mConfirmationModel;
        jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixRecipientUiModel confirmationModelRecipient = null;

        // Both getters are called only for a non-null model; a null model or a null pickUpStore
        // leaves the matching values null, and those nulls are applied as is.
        if ((dirtyFlags & 0xcL) != 0) {

                if (confirmationModel != null) {
                    // read confirmationModel.pickUpStore
                    confirmationModelPickUpStore = confirmationModel.getPickUpStore();
                    // read confirmationModel.recipient
                    confirmationModelRecipient = confirmationModel.getRecipient();
                }

                if (confirmationModelPickUpStore != null) {
                    // read confirmationModel.pickUpStore.collectDatetime
                    confirmationModelPickUpStoreCollectDatetime = confirmationModelPickUpStore.getCollectDatetime();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.firstSection.setViewModel(confirmationModelPickUpStore);
            this.secondSection.setCommonViewModel(confirmationModelRecipient);
            // The collect date text is applied through TextUiModel's own binding adapter rather
            // than TextViewBindingAdapter.
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.messageText, confirmationModelPickUpStoreCollectDatetime);
        }
        // Runs after the models are assigned, so each child binds the values just passed to it; it
        // runs on every pass, even when no bit in 0xc was set.
        executeBindingsOn(firstSection);
        executeBindingsOn(secondSection);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstSection
        flag 1 (0x2L): secondSection
        flag 2 (0x4L): confirmationModel
        flag 3 (0x8L): null
    flag mapping end*/
}
