/*
 * Implements the home screen binding by turning the inflated tree into 37 slots and casting them
 * into the parent's fields. It observes two LiveData values of HomeViewModel, newProducts and
 * otherFeatures, and gives each one a dirty bit next to the view-model bit. setViewModel and
 * LiveData emissions set bits and schedule a rebind. executeBindings then copies and clears the
 * flags under the lock and updates only the sections whose mask matches. Invalidation, pending
 * checks, the lifecycle owner and execution are forwarded to the four included button bindings.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.lorrovia.android.R;

/**
 * Binds fragment_home. Slot 0 is the root; slots 1 to 34 are the views and included layouts found by id.
 * Slots 35 and 36 are the new-product and other-feature messages: they and their lists follow the view
 * model's newProducts and otherFeatures (local fields 0 and 1).
 */
public class HomeFragmentBinding extends FragmentHomeBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. These slot numbers must
     * match the indices read in the private constructor, so adding a view means changing both
     * places and the count of 37.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.cardFirst, 2);
        sViewsWithIds.put(R.id.cardSecond, 3);
        sViewsWithIds.put(R.id.cardThird, 4);
        sViewsWithIds.put(R.id.cardFourth, 5);
        sViewsWithIds.put(R.id.cardFifth, 6);
        sViewsWithIds.put(R.id.constraintTop, 7);
        sViewsWithIds.put(R.id.constraintMiddle, 8);
        sViewsWithIds.put(R.id.constraintBottom, 9);
        sViewsWithIds.put(R.id.frameTop, 10);
        sViewsWithIds.put(R.id.frameBottom, 11);
        sViewsWithIds.put(R.id.imageFirst, 12);
        sViewsWithIds.put(R.id.imageSecond, 13);
        sViewsWithIds.put(R.id.imageThird, 14);
        sViewsWithIds.put(R.id.textFirst, 15);
        sViewsWithIds.put(R.id.textSecond, 16);
        sViewsWithIds.put(R.id.textThird, 17);
        sViewsWithIds.put(R.id.textFourth, 18);
        sViewsWithIds.put(R.id.textTwelfth, 19);
        sViewsWithIds.put(R.id.linearLayout, 20);
        sViewsWithIds.put(R.id.linearLayoutSecond, 21);
        sViewsWithIds.put(R.id.pickupBannerRecyclerView, 22);
        sViewsWithIds.put(R.id.recyclerViewTop, 23);
        sViewsWithIds.put(R.id.recyclerViewSecond, 24);
        sViewsWithIds.put(R.id.recyclerViewThird, 25);
        sViewsWithIds.put(R.id.recyclerViewFourth, 26);
        sViewsWithIds.put(R.id.recyclerViewFifth, 27);
        sViewsWithIds.put(R.id.recyclerViewSixth, 28);
        sViewsWithIds.put(R.id.recyclerViewSeventh, 29);
        sViewsWithIds.put(R.id.sectionOne, 30);
        sViewsWithIds.put(R.id.sectionTwo, 31);
        sViewsWithIds.put(R.id.btnLidPromotionCalbeZa, 32);
        sViewsWithIds.put(R.id.btnPointCardCalbeZa, 33);
        // Slot 34 is the last id-mapped entry. Slots 35 and 36, the two message views, are not
        // listed in this map.
        sViewsWithIds.put(R.id.spaceBottom, 34);
    }

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the slot count: the root at 0, 34 id-mapped views, and the message views at 35 and
        // 36. A smaller count would make the private constructor index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 watches newProducts and slot 1 watches
        // otherFeatures, matching the indices given to updateLiveDataRegistration. Slots 30 to 33
        // are included layouts, so each is bound through DataBindingUtil.bind with the same
        // component to get its own child binding.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[3]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[4]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[5]
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[12]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[13]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[14]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[15]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[16]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[17]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[18]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (IncludeHomeCalbeZaButtonBinding) DataBindingUtil.bind((View) bindings[30], bindingComponent)
            , (IncludeHomeCalbeZaButtonBinding) DataBindingUtil.bind((View) bindings[31], bindingComponent)
            , (IncludeHomeCalbeZaButtonBinding) DataBindingUtil.bind((View) bindings[32], bindingComponent)
            , (IncludeHomeCalbeZaButtonBinding) DataBindingUtil.bind((View) bindings[33], bindingComponent)
            , (android.widget.Space) bindings[34]
            );
        ((View) bindings[0]).setTag(null);
        // The message views stay private instead of becoming public fields, and their tags are
        // cleared after capture, the same as the root's.
        this.mboundView35 = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[36];
        this.mboundView36.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view finds it
        // instead of making a second binding.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first pass applies both view-model
        // sections and the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the view-model bit, and both section masks include it. For example, flags 0x1
            // give 0x1 & 0x3 = 1 and 0x1 & 0x5 = 1, so one bit re-runs everything. This also
            // replaces the initial all-ones value.
            mDirtyFlags = 0x1L;
        }
        // Each child is invalidated too, so a full refresh reaches all four included blocks.
        sectionOne.invalidateAll();
        sectionTwo.invalidateAll();
        btnLidPromotionCalbeZa.invalidateAll();
        btnPointCardCalbeZa.invalidateAll();
        // Schedules executeBindings instead of running it now. Several invalidations before the
        // next frame fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock guards only mDirtyFlags. The children are asked outside it because they use
            // their own locks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work counts, so this method returns false only when this binding
        // and all four children are settled.
        if (sectionOne.hasPendingBindings()) {
            return true;
        }
        if (sectionTwo.hasPendingBindings()) {
            return true;
        }
        if (btnLidPromotionCalbeZa.hasPendingBindings()) {
            return true;
        }
        if (btnPointCardCalbeZa.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 54 is the only variable id accepted, and setViewModel passes the same id to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (54 == variableId) {
            // The cast throws ClassCastException when some other type is passed under id 54. A
            // null value passes the cast.
            setViewModel((jp.co.lorrovia.presentation.scenes.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.home.HomeViewModel viewModel) {
        // The field is written before the dirty bit is set, so the scheduled pass reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 re-runs both sections, which points LiveData observation at the new model's
            // newProducts and otherFeatures.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding's own observable property 54 that it changed.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner. Without an owner, the LiveData registered in
        // executeBindings is not observed, and later emissions do not update the views.
        super.setLifecycleOwner(lifecycleOwner);
        sectionOne.setLifecycleOwner(lifecycleOwner);
        sectionTwo.setLifecycleOwner(lifecycleOwner);
        btnLidPromotionCalbeZa.setLifecycleOwner(lifecycleOwner);
        btnPointCardCalbeZa.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is a change of the LiveData value.
        if (fieldId != 0) {
            // Other property ids return false, so no rebind is requested.
            return false;
        }
        synchronized(this) {
            // Slot 0 (newProducts) sets 0x2, and any other slot, here slot 1 (otherFeatures), sets
            // 0x4. For example, an otherFeatures emission gives flags 0x4: 0x4 & 0x3 is 0 and 0x4
            // & 0x5 is 4, so only the second section runs.
            mDirtyFlags |= localFieldId == 0 ? 0x2L : 0x4L;
        }
        // Returning true makes the base class request a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so both sections use the same instance even if setViewModel runs
        // during the pass.
        jp.co.lorrovia.presentation.scenes.home.HomeViewModel viewModel = mViewModel;
        // Mask 0x3 is the view-model bit plus the newProducts bit.
        if ((dirtyFlags & 0x3L) != 0) {
            jp.co.lorrovia.presentation.scenes.home.newproduct.NewProductsUiModel newProducts = null;
            if (viewModel != null) {
                // Registration comes before reading the value, so slot 0 watches the current
                // model's LiveData. When viewModel is null this step is skipped and the views keep
                // their last state.
                updateLiveDataRegistration(0, viewModel.getNewProducts());
                newProducts = viewModel.getNewProducts().getValue();
            }
            // A null value, as before the LiveData first emits, leaves the message and list
            // untouched instead of hiding them.
            if (newProducts != null) {
                jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(mboundView35, newProducts.getMessage());
                // The visibility values go straight to setVisibility, so the model must supply
                // View.VISIBLE, INVISIBLE or GONE.
                mboundView35.setVisibility(newProducts.getMessageVisibility());
                recyclerViewFourth.setVisibility(newProducts.getListVisibility());
            }
        }
        // Mask 0x5 is the view-model bit plus the otherFeatures bit.
        if ((dirtyFlags & 0x5L) != 0) {
            jp.co.lorrovia.presentation.scenes.home.otherfeature.OtherFeaturesUiModel otherFeatures = null;
            if (viewModel != null) {
                // Uses slot 1, the same slot onFieldChange maps to bit 0x4.
                updateLiveDataRegistration(1, viewModel.getOtherFeatures());
                otherFeatures = viewModel.getOtherFeatures().getValue();
            }
            // A null otherFeatures value skips the update, leaving the message and list as they
            // were.
            if (otherFeatures != null) {
                jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(mboundView36, otherFeatures.getMessage());
                mboundView36.setVisibility(otherFeatures.getMessageVisibility());
                recyclerViewSixth.setVisibility(otherFeatures.getListVisibility());
            }
        }
        // The children run after this binding's own views. executeBindingsOn does nothing for a
        // child with no pending bindings.
        executeBindingsOn(sectionOne);
        executeBindingsOn(sectionTwo);
        executeBindingsOn(btnLidPromotionCalbeZa);
        executeBindingsOn(btnPointCardCalbeZa);
    }

    /**
     * Assigned once in the constructor, and written afterwards only by executeBindings.
     */
    private final jp.co.evtevan.jetpack.ui.widget.LDITextView mboundView35;
    private final jp.co.evtevan.jetpack.ui.widget.LDITextView mboundView36;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x1. Any
     * non-zero value means bindings are pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
